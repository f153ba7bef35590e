// Stand-in for Hilt's SavedStateHandleHolder: the creation extras of the current activity.
package savedstate;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHolder {
    public CreationExtras extras;
}
