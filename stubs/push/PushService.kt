// Plain stand-in for the push service SDK (not rebuilt): starting it does nothing.
package push

class PushService {
    fun initWithContext(context: android.content.Context, appId: String) = Unit
}

object PushServiceProvider {
    @JvmField
    val instance: Lazy<PushService> = lazy { PushService() }
}
