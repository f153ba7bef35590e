// Plain stand-in for the ads SDK (not rebuilt): requests are counted, interstitials load at once
// and showing one is only recorded; nothing is fetched or drawn.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

class RequestConfiguration private constructor() {
    class Builder {
        /**
         * The ids are dropped here, while the SDK's built configuration keeps them.
         */
        fun setTestDeviceIds(ids: List<String>): Builder = this
        fun build(): RequestConfiguration = RequestConfiguration()
    }
}

/** A banner: it counts the requests that it loads. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var loadCount = 0
        private set

    /**
     * The size is ignored, while the SDK's AdView keeps it.
     */
    fun setAdSize(size: AdSize) = Unit

    fun loadAd(request: AdRequest) {
        loadCount++
    }

    fun resume() = Unit
    fun pause() = Unit
    fun destroy() = Unit
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() = Unit
    open fun onAdFailedToShowFullScreenContent(adError: AdError) = Unit
    open fun onAdShowedFullScreenContent() = Unit
}
