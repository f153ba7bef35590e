// Stand-in for Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint: the view-model providers
// of a view-model component, by class name.
package viewmodels;

import java.util.Map;
import javax.inject.Provider;

public interface ViewModelFactoriesEntryPoint {
    Map<String, Provider<?>> getHiltViewModelMap();
}
