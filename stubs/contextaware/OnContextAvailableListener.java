// Stand-in for androidx's OnContextAvailableListener, with the activity as its context.
package contextaware;

import activity.BaseActivity;

public interface OnContextAvailableListener {
    void onContextAvailable(BaseActivity context);
}
