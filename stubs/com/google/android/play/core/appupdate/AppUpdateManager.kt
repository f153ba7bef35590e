// Plain stand-in for Play Core's in-app update (not rebuilt): no update is available.
package com.google.android.play.core.appupdate

import android.content.Context

class AppUpdateManager internal constructor(val context: Context)

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager(context)
}
