/*
 * Implements one-argument callbacks whose behavior is picked by kind and whose captured values sit
 * in first, second and third, each cast to the type that kind expects. The argument p1 is read
 * only by kind 1, as the AdView, and by the default branch, as a permission result; kinds 0 and 2
 * ignore it.
 */
package app.ringtone.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import com.google.android.gms.ads.AdView
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class ComposeActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 appends the entry to the snapshot list first, then returns a
            // DisposableEffectAction built from the dialog navigator, that entry and the same
            // list.
            0 -> with(first as SnapshotStateList<NavBackStackEntry>) {
                val navBackStackEntry = second as NavBackStackEntry
                add(navBackStackEntry)
                DisposableEffectAction(third as DialogNavigator, navBackStackEntry, this, 0)
            }
            1 -> {
                val adView = p1 as AdView
                // The banner is requested only while the state in third is true; otherwise the
                // view is left as it is.
                if ((third as MutableState<Boolean>).value) {
                    (first as RingtonesViewModelSam).showBanner(second as Activity, adView)
                }
                Unit
            }
            2 -> with(first as x1.p_2) {
                val observer = G1.f_2(second as MutableState<Boolean>, 1)
                a(observer)
                DisposableEffectAction(this, observer, third as MutableState<Boolean>, 1)
            }
            else -> {
                // Any kind other than 0 to 2 treats p1 as a granted flag, and the state is set to
                // true before the callback in first runs, so the callback already reads true.
                if (p1 as Boolean) {
                    (third as MutableState<Boolean>).value = true
                    (first as () -> Any?).invoke()
                } else {
                    Toast.makeText(
                        second as Context,
                        "Notification permission denied",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                Unit
            }
        }
    }
}
