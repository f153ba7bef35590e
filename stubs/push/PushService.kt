// Plain stand-in for the push service SDK (not rebuilt): it keeps the app id it is started with.
package push

class PushService {
    var appId: String? = null
        private set

    fun initWithContext(context: android.content.Context, appId: String) {
        this.appId = appId
    }
}

object PushServiceProvider {
    @JvmField
    val instance: Lazy<PushService> = lazy { PushService() }
}
