// Stand-in for Hilt's HiltViewModelFactory: a view model whose class is a key is built by a new
// view-model component; any other class goes to the activity's default factory.
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds keyed view models from a fresh component and ignores their extras, unlike Hilt, which
 * gives that component a SavedStateHandle made from them.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Boolean> keys;
    private final ViewModelProvider.Factory delegate;
    private final Provider<?> componentBuilder;

    public HiltViewModelFactory(Map<Class<?>, Boolean> keys, ViewModelProvider.Factory delegate, Provider<?> componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras);
        ViewModelFactoriesEntryPoint component = (ViewModelFactoriesEntryPoint) componentBuilder.get();
        return (T) component.getHiltViewModelMap().get(modelClass.getName()).get();
    }
}
