/*
 * Suspends while OneSignal requests the user's notification permission.
 */
package app.inject

import com.onesignal.OneSignal

suspend fun NotificationPermissionRequest() {
	OneSignal.Notifications.requestPermission(false)
}
