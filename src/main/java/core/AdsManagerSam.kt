/*
 * Holds one interstitial and loads banners into given views. loadInterstitial fills interstitialAd
 * asynchronously and leaves it null on failure, so a later call tries again. showBanner configures
 * an AdView's size and unit only once, then requests a fresh ad on every call.
 */
package core

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R

/** Loads and shows the app's ads through the ads SDK. */
class AdsManagerSam(private val context: Context) {
    var interstitialAd: InterstitialAd? = null

    /** Loads one interstitial, unless one is loaded already. */
    fun loadInterstitial() {
        // A stored ad is kept, not replaced, until something clears the field.
        if (interstitialAd != null) return
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_ad_unit_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }

    fun showBanner(activity: Activity, adView: AdView) {
        // A null unit id marks a view not yet configured; later calls skip straight to loading.
        if (adView.adUnitId == null) {
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = activity.getString(R.string.banner_ad_unit_id)
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
