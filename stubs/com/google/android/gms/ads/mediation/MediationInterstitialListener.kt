// Plain stand-in for the ads SDK's mediation listener, which the merged interstitial callback names.
package com.google.android.gms.ads.mediation

import com.google.ads.mediation.AbstractAdViewAdapter

interface MediationInterstitialListener {
    fun onAdClosed(adapter: AbstractAdViewAdapter)
    fun onAdOpened(adapter: AbstractAdViewAdapter)
}
