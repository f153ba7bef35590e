// Stand-in for Hilt's retained-component builder entry point of the singleton component.
package managers;

public interface ActivityRetainedComponentBuilderEntryPoint {
    Object retainedComponent();
}
