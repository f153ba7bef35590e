/*
 * Context listener that injects MainActivitySam once. On the first available context, it marks the
 * activity initialized and gives it an AppUpdateChecker over the application-wide update manager.
 */
package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.MainActivitySam;

import com.google.android.play.core.appupdate.AppUpdateManager;

import core.AppUpdateChecker;

public final class MainActivityContextListener implements OnContextAvailableListener {

    public final MainActivitySam activity;

    public MainActivityContextListener(MainActivitySam mainActivitySam) {
        activity = mainActivitySam;
    }

    @Override
    public final void onContextAvailable(Context context) {

        // Later context callbacks see the flag and do nothing, so the checker is built only once
        // per activity instance.
        if (!activity.initialized) {

            activity.initialized = true;

            ActivityComponentImpl component = (ActivityComponentImpl) activity.generatedComponent();

            activity.updateChecker = new AppUpdateChecker((AppUpdateManager) component.application.appUpdateManagerProvider.get());

        }
    }
}
