// Plain stand-in for the push service SDK's container: its notification permission request is
// answered by Android's own permission state, with no prompt.
package di

class AppContainer {
    val notifications = Notifications()

    class Notifications {
        var permissionRequested = false
            private set

        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            permissionRequested = true
            return false
        }
    }
}

object AppContainerProvider {
    val lazyContainer: Lazy<AppContainer> = lazy { AppContainer() }
}
