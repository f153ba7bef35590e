// Plain stand-in for the ads SDK's interstitial (not rebuilt): it loads at once; a show is counted.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var shows = 0
        private set

    /**
     * Never calls fullScreenContentCallback; the SDK reports the show and the dismissal through
     * it.
     */
    fun show(activity: Activity) {
        shows++
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            callback.onAdLoaded(InterstitialAd())
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) = Unit
    open fun onAdFailedToLoad(error: LoadAdError) = Unit
}
