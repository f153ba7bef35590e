// Stand-in for a Hilt entry-point marker of the retained component.
package managers;

public interface ViewModelFactoryEntryPoint {
}
