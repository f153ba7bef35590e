/*
 * Runs a flexible in-app update through AppUpdateManager and publishes progress in updateState.
 * checkForUpdate queries update info. With a flexible update available, it marks the state
 * available, registers the install listener and starts the update flow through the caller's
 * launcher; otherwise it marks none. Install events go to a new AppUpdateStatusHandler per event,
 * and stopListening removes the listener.
 */
package core

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.core.AppUpdateState
import app.core.AppUpdateStatusHandler
import app.core.AvailableState
import app.core.NotAvailableState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow

/** Checks for app updates, downloads one in the background and installs it when asked. */
class AppUpdateChecker(private val appUpdateManager: AppUpdateManager) {
    val updateState = MutableStateFlow<AppUpdateState>(NotAvailableState)

    /**
     * One instance, so register and unregister act on the same listener.
     */
    private val listener = InstallStateUpdatedListener { AppUpdateStatusHandler(this).handleUpdateStatus(it) }

    fun checkForUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // Only success is handled; a failed query leaves updateState as it was.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                updateState.value = AvailableState
                appUpdateManager.registerListener(listener)
                appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            } else {
                updateState.value = NotAvailableState
            }
        }
    }

    fun stopListening() = appUpdateManager.unregisterListener(listener)

    /** Restarts the app into the downloaded update. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }
}
