// Stand-in for Hilt's GeneratedComponentManagerHolder.
package components;

public interface ComponentManagerOwner {
    Object generatedComponent();
}
