// Plain stand-in for Play Core's update constants.
package com.google.android.play.core.install.model

/**
 * Play Core also has IMMEDIATE.
 */
object AppUpdateType {
    const val FLEXIBLE = 0
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object InstallStatus {
    const val DOWNLOADED = 11
}
