/*
 * Turns Play Core install progress reports into AppUpdateState values published on the checker's
 * MutableStateFlow. A downloading report becomes a DownloadingState carrying a percentage. A
 * finished download becomes DownloadedState. Installed and failed reports set their state and also
 * call stopListening on the checker. Any other status is only logged and leaves the flow
 * unchanged.
 */
package app.core;

import core.AppUpdateChecker;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.util.Log;

import com.google.android.play.core.install.InstallState;

public final class AppUpdateStatusHandler {
    public final AppUpdateChecker manager;

    public AppUpdateStatusHandler(AppUpdateChecker manager) {
        this.manager = manager;
    }

    public final void handleUpdateStatus(InstallState installState) {
        AppUpdateChecker manager = this.manager;
        MutableStateFlow mutableState = manager.getUpdateState();
        int status = installState.installStatus();
        // Status codes are Play Core InstallStatus values: 2 downloading, 11 downloaded, 4
        // installed, 5 failed. The nested checks test them in that order, and the innermost
        // fallthrough covers everything else.
        if (status != 2) {
            if (status != 11) {
                if (status != 4) {
                    if (status != 5) {
                        Log.d("appUpdate", "App update status " + status);
                        return;
                    }
                    Log.e("appUpdate", "App Download Failed");
                    ErrorState errorState = ErrorState.INSTANCE;
                    mutableState.getClass();
                    mutableState.setValue(errorState);
                    manager.stopListening();
                    return;
                }
                Log.d("appUpdate", "App Installed");
                InstalledState installedState = InstalledState.INSTANCE;
                mutableState.getClass();
                mutableState.setValue(installedState);
                manager.stopListening();
                return;
            }
            Log.d("appUpdate", "App Downloaded Complete");
            DownloadedState downloadedState = DownloadedState.INSTANCE;
            mutableState.getClass();
            // Unlike installed and failed, a finished download leaves listening on.
            mutableState.setValue(downloadedState);
        } else {
            long totalBytes = installState.totalBytesToDownload();
            long percent = 0;
            // Guards the division: a total of zero or less keeps percent at 0. Example: 30 of 120
            // bytes gives 30*100/120 = 25, using integer division, which rounds down.
            if (totalBytes > 0) {
                percent = (installState.bytesDownloaded() * 100) / totalBytes;
            }
            Log.d("appUpdate", "App Downloading... " + percent + " %");
            // Each report creates a new object, but equals compares progress, so a repeated
            // percentage is equal to the current value and a StateFlow does not emit it again.
            DownloadingState downloadingState = new DownloadingState(percent);
            mutableState.getClass();
            mutableState.setValue(downloadingState);
        }
    }
}
