// Stand-in for Hilt's fragment-component builder entry-point marker.
package viewmodels;

public interface FragmentComponentBuilderEntryPoint {
}
