// Stand-in for Hilt's HiltViewModelFactory: a view model whose class is a key is built by a new
// view-model component; any other class goes to the activity's default factory.
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import javax.inject.Provider;
import lifecycle.ViewModelFactory;
import providers.MapProvider;

public final class HiltViewModelFactory implements ViewModelFactory {
    private final MapProvider keys;
    private final ViewModelProvider.Factory delegate;
    private final Provider<?> componentBuilder;

    public HiltViewModelFactory(MapProvider keys, ViewModelProvider.Factory delegate, Provider<?> componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.containsKey(modelClass)) return delegate.create(modelClass, extras);
        ServiceComponentBuilderEntryPoint component = (ServiceComponentBuilderEntryPoint) componentBuilder.get();
        return (T) component.getHiltViewModelMap().get(modelClass.getName()).get();
    }
}
