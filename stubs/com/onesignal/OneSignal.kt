// Plain stand-in for the OneSignal push SDK (not rebuilt): starting it does nothing, and its
// notification permission request prompts nothing.
package com.onesignal

object OneSignal {
    @JvmStatic
    fun initWithContext(context: android.content.Context, appId: String) = Unit

    val Notifications = NotificationsManager()

    class NotificationsManager {
        // Always gives false; OneSignal reports whether the permission is held.
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = false
    }
}
