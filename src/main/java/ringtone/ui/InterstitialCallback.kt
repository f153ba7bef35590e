/*
 * Routes the ad SDK's full-screen callbacks to one of two handlers, chosen by which constructor
 * was used: an app-side dismiss action plus view model, or a mediation adapter whose listener is
 * told the ad opened or closed. Both subject and handler are stored as Any and cast back in each
 * callback according to mode, so the pair passed in must match the mode.
 */
package ringtone.ui

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

// mode 0: app interstitial (dismiss action + view model); mode 1: mediation adapter forwarding to its listener
class InterstitialCallback private constructor(
    private val mode: Int,
    private val subject: Any,
    private val handler: Any,
) : FullScreenContentCallback() {

    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : this(1, adapter, listener)

    constructor(onAdDismissed: () -> Unit, viewModel: RingtonesViewModelSam) : this(0, onAdDismissed, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                (subject as () -> Unit).invoke()
                val viewModel = handler as RingtonesViewModelSam
                // Clearing the held interstitial before loadInterstitial lets the next ad be
                // fetched; on a failed show only the clear runs, so no reload starts there.
                viewModel.interstitialNull()
                viewModel.loadInterstitial()
            }
            else -> (handler as MediationInterstitialListener).onAdClosed(subject as AbstractAdViewAdapter)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                (subject as () -> Unit).invoke()
                (handler as RingtonesViewModelSam).interstitialNull()
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            1 -> (handler as MediationInterstitialListener).onAdOpened(subject as AbstractAdViewAdapter)
            else -> super.onAdShowedFullScreenContent()
        }
    }
}
