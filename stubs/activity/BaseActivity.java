// Stand-in for the ComponentActivity internals that the injected activity reads: its context-aware
// helper, whose listeners run when the activity gets its context, and its default factory.
package activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import contextaware.OnContextAvailableListener;
import helpers.ContextAwareHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import lifecycle.ViewModelFactory;

public abstract class BaseActivity extends ComponentActivity {
    public final ContextAwareHelper contextAwareHelper = new ContextAwareHelper();
    public final Lazy<ViewModelFactory> defaultFactoryLazy = LazyKt.lazy(() -> new ViewModelFactory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return BaseActivity.super.getDefaultViewModelProviderFactory().create(modelClass, extras);
        }
    });

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            contextAwareHelper.context = this;
            for (Object listener : contextAwareHelper.listeners) {
                ((OnContextAvailableListener) listener).onContextAvailable(this);
            }
        });
    }
}
