// Stand-in name for javax.inject.Provider, as the module factories use it.
package provider;

public interface DependencyProvider extends javax.inject.Provider<Object> {
}
