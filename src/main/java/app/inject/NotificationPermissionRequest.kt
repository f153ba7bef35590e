package app.inject

import di.AppContainer
import di.AppContainerProvider

suspend fun NotificationPermissionRequest() {
	// The cast throws if the lazy value is not an AppContainer.
	val container = AppContainerProvider.lazyContainer.value as AppContainer
	val notificationManager = container.notifications
	notificationManager.requestPermission(false)
}
