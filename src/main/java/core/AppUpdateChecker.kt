package core

import com.google.android.play.core.appupdate.AppUpdateManager

/** Checks for and installs app updates through the update manager. */
class AppUpdateChecker(private val appUpdateManager: AppUpdateManager)
