// Stand-in name for javax.inject.Provider, as the hand-made component uses it.
package providers;

public interface InjectProvider extends provider.DependencyProvider {
}
