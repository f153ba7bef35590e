// Plain stand-in for the push service SDK's container: its notification permission request is
// answered by Android's own permission state, with no prompt.
package di

class AppContainer {
    val notifications = Notifications()

    class Notifications {
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = false
    }
}

object AppContainerProvider {
    val lazyContainer: Lazy<AppContainer> = lazy { AppContainer() }
}
