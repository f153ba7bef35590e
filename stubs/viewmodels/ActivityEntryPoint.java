// Stand-in for Hilt's DefaultViewModelFactories.ActivityEntryPoint marker.
package viewmodels;

public interface ActivityEntryPoint {
}
