// Stand-in for Hilt's ActivityRetainedComponentViewModel: keeps the retained component across
// configuration changes.
package managers;

import androidx.lifecycle.ViewModel;
import savedstate.SavedStateHolder;

/**
 * Unlike Hilt's view model, clearing this one dispatches no retained-lifecycle onCleared.
 */
public final class RetainedComponentViewModel extends ViewModel {
    public final SavedStateHolder savedStateHolder = new SavedStateHolder();
    public final Object component;

    public RetainedComponentViewModel(Object component) {
        this.component = component;
    }
}
