/*
 * Keeps at most one loaded interstitial. Construction starts a load, and a successful load stores
 * the ad. Dismissal clears it and starts the next load, so each show is followed by a refill.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R

/** The older screens' interstitial: loaded on creation, and again after each show. */
class AdsLoader(private val activity: Activity) {
    var interstitialAd: InterstitialAd? = null
        /**
         * Written only by this class; null until a load succeeds.
         */
        private set

    init {
        load()
    }

    private fun load() {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun showInterstitial() {
        // Without a loaded ad, nothing is shown and no load starts.
        val ad = interstitialAd ?: return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                load()
            }
        }
        ad.show(activity)
    }
}
