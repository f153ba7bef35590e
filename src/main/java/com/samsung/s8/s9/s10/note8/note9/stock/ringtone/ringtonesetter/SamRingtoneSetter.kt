package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import android.media.RingtoneManager
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SamRingtoneSetter {

    /**
     * Kinds 0 and 1 both call refresh; any other kind throws only when invoked, not when built.
     * The target must be a SamRingtoneSetter or the cast fails despite the generic T.
     */
    class RefreshAction<T : Any>(private val kind: Int, private val target: T) : () -> Unit {
        override fun invoke() {
            when (kind) {
                0 -> { val setter = target as SamRingtoneSetter; setter.refresh() }
                1 -> { val setter = target as SamRingtoneSetter; setter.refresh() }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Same rules as RefreshAction: kinds 0 and 1 call reload, other kinds throw on invoke.
     */
    class ReloadAction<T : Any>(private val kind: Int, private val target: T) : () -> Unit {
        override fun invoke() {
            when (kind) {
                0 -> { val setter = target as SamRingtoneSetter; setter.reload() }
                1 -> { val setter = target as SamRingtoneSetter; setter.reload() }
                else -> throw NullPointerException()
            }
        }
    }

    class PermissionCallback(private val action: () -> Unit) : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            // A partial grant, a denial or a null report skips the action without any notice.
            if (report != null && report.areAllPermissionsGranted()) action()
        }
        override fun onPermissionRationaleShouldBeShown(
            requestedPermissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            // Continues the request without showing a rationale.
            token?.continuePermissionRequest()
        }
    }

    class PermissionCallbackRetry(private val action: () -> Unit) : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            if (report != null && report.areAllPermissionsGranted()) action()
        }
        override fun onPermissionRationaleShouldBeShown(
            requestedPermissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            token?.continuePermissionRequest()
        }
    }


    private suspend fun CoroutineScope.setRingtoneCoroutine() {
        val job = async {
            showProgress("Ringtone Setting...")
            setDefault(selectedUri(), RingtoneManager.TYPE_RINGTONE, "Set Success as Default Ringtone", "Ringtone")
        }
        // Waits for the async block, so dismissProgress and finishSetting run only after
        // setDefault returns.
        job.join()
        dismissProgress()
        finishSetting()
    }

    private suspend fun CoroutineScope.setNotificationCoroutine() {
        val job = async {
            showProgress("Notification Setting...")
            setDefault(selectedUri(), RingtoneManager.TYPE_NOTIFICATION, "Set Success as Default Notification", "Notification")
        }
        job.join()
        dismissProgress()
        finishSetting()
    }

    private suspend fun CoroutineScope.setAlarmCoroutine() {
        val job = async {
            showProgress("Alarm Setting...")
            setDefault(selectedUri(), RingtoneManager.TYPE_ALARM, "Set Success as Default Alarm", "Alarm")
        }
        job.join()
        dismissProgress()
        finishSetting()
    }

    private suspend fun CoroutineScope.setRingtoneRetryCoroutine() {
        val job = async {
            showProgress("Ringtone Setting...")
            setDefault(selectedUri(), RingtoneManager.TYPE_RINGTONE, "Set Success as Default Ringtone", "Ringtone")
        }
        job.join()
        dismissProgress()
        finishSetting()
    }

    /**
     * Runs directly on the calling thread with no async or join.
     */
    private fun setNotificationRetryStatusCoroutine() {
        showProgress("Notification Setting...")
        setDefault(selectedUri(), RingtoneManager.TYPE_NOTIFICATION, "Set Success as Default Notification", "Notification")
    }


}
