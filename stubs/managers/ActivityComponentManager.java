// Stand-in for Hilt's activity and retained component managers. The activity's manager has the
// retained manager as owner; the retained manager has the activity as owner and keeps its
// component in a RetainedComponentViewModel.
package managers;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    public final Object owner;
    public final Object context;
    private volatile Object component;

    public ActivityComponentManager(ComponentActivity activity) {
        this(new ActivityComponentManager(activity, activity), activity);
    }

    private ActivityComponentManager(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    if (owner instanceof ActivityComponentManager) {
                        Object retained = ((ActivityComponentManager) owner).generatedComponent();
                        component = ((ActivityComponentBuilderEntryPoint) retained).activityComponent((Activity) context);
                    } else {
                        component = viewModelProvider(context, (ComponentActivity) owner).getViewModel().component;
                    }
                }
            }
        }
        return component;
    }

    /**
     * This stub ignores the context argument and reads the application from the owner activity,
     * whereas Hilt takes the application from the context it is passed.
     */
    public static Retained viewModelProvider(Object context, ComponentActivity owner) {
        return new Retained(owner);
    }

    public static final class Retained {
        private final ComponentActivity owner;

        Retained(ComponentActivity owner) {
            this.owner = owner;
        }

        public RetainedComponentViewModel getViewModel() {
            // An application that is not a GeneratedComponentManager fails here with a
            // ClassCastException in this stub; Hilt checks first and throws IllegalStateException.
            GeneratedComponentManager<?> application = (GeneratedComponentManager<?>) owner.getApplication();
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                    Object retained = ((ActivityRetainedComponentBuilderEntryPoint) application.generatedComponent()).retainedComponent();
                    return (T) new RetainedComponentViewModel(retained);
                }
            };
            return new ViewModelProvider(owner, factory).get(RetainedComponentViewModel.class);
        }
    }
}
