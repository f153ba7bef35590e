/*
 * Compose DisposableEffect body that adds a StopOnPauseObserver to the owner's lifecycle each time
 * the effect starts. It then returns a DisposableEffectAction built from the same view model,
 * owner and observer, so the disposal result holds exactly the observer that was added.
 */
package ringtone.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: RingtonesViewModelSam,
    val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StopOnPauseObserver(viewModel, kind)
        lifecycleOwner.lifecycle.addObserver(observer)
        // A kind of 0 passes code 2 to the result, and every other kind passes code 3.
        return when (kind) {
            0 -> {
                DisposableEffectAction(viewModel, lifecycleOwner, observer, 2)
            }

            else -> {
                DisposableEffectAction(viewModel, lifecycleOwner, observer, 3)
            }
        }
    }
}
