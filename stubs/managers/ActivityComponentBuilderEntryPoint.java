// Stand-in for Hilt's activity-component builder entry point of the retained component.
package managers;

import android.app.Activity;

public interface ActivityComponentBuilderEntryPoint {
    Object activityComponent(Activity activity);
}
