// Stand-in for Hilt's ApplicationContextModule: holds the application context for the component.
package common;

import android.content.Context;

public final class ApplicationContextModule {
    public final Context context;

    public ApplicationContextModule(Context context) {
        this.context = context;
    }
}
