package app.inject

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdView

/**
 * Kind 0 forwards lifecycle events to the held [AdView]; any other kind
 * creates the [AdView] from a [Context] and stores it in [adViewState].
 */
class AdViewEffect(
	private val adViewState: MutableState<AdView?>,
	private val kind: Int,
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				// Kind 0 must get a Lifecycle.Event; before the view exists, the safe calls do
				// nothing.
				when (p1 as Lifecycle.Event) {
					Lifecycle.Event.ON_RESUME -> adViewState.value?.resume()
					Lifecycle.Event.ON_PAUSE -> adViewState.value?.pause()
					Lifecycle.Event.ON_DESTROY -> adViewState.value?.destroy()
					else -> Unit
				}
			}
			else -> {
				val context = p1 as Context
				val adView = AdView(context)
				// Stored so the kind 0 effect acts on this same view.
				adViewState.value = adView
				adView
			}
		}
	}
}
