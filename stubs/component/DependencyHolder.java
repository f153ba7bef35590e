// Stand-in for Hilt's GeneratedComponentManager, as the application implements it.
package component;

public interface DependencyHolder {
    Object getDependency();
}
