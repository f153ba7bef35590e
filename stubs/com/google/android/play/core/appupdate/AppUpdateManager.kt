// Plain stand-in for Play Core's in-app update (not rebuilt): no update is available unless a
// test's own call sets one; the flow shows no UI, and install states come from the test too.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availability: Int) {
    fun updateAvailability(): Int = availability
    /**
     * Ignores the type and allows any type once an update is available; Play Core answers
     * separately for each update type.
     */
    fun isUpdateTypeAllowed(type: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
    fun isUpdateTypeAllowed(options: AppUpdateOptions): Boolean = isUpdateTypeAllowed(options.appUpdateType)
}

class AppUpdateOptions private constructor(val appUpdateType: Int) {
    companion object {
        @JvmStatic
        fun defaultOptions(type: Int) = AppUpdateOptions(type)
    }
}

class AppUpdateManager internal constructor() {
    private val listeners = mutableListOf<InstallStateUpdatedListener>()
    private var updateAvailable = false
    var flowsStarted = 0
        private set
    var completed = false
        private set

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(
            AppUpdateInfo(if (updateAvailable) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE)
        )

    fun registerListener(listener: InstallStateUpdatedListener) {
        listeners += listener
    }

    fun unregisterListener(listener: InstallStateUpdatedListener) {
        listeners -= listener
    }

    fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<IntentSenderRequest>, options: AppUpdateOptions): Boolean {
        flowsStarted++
        return info.isUpdateTypeAllowed(options)
    }

    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
        flowsStarted++
        return info.isUpdateTypeAllowed(type)
    }

    /**
     * Only sets the flag; Play Core's completeUpdate installs the download and restarts the app.
     */
    fun completeUpdate(): Task<Void?> {
        completed = true
        return Task.forResult(null)
    }

    /** A test's call: an update is available from now on. */
    fun setUpdateAvailable() {
        updateAvailable = true
    }

    /** A test's call: the download reports [state] to the registered listeners. */
    fun publish(state: InstallState) {
        listeners.toList().forEach { it.onStateUpdate(state) }
    }
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
