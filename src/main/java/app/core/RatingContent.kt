/*
 * Picks one of three contents by a kind code and casts the untyped data to what that kind expects,
 * so a mismatched pair fails at runtime with a ClassCastException. The dialog body uses kind 0 for
 * its animation header and kind 1 for the rate button.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

// Kind 0: animation card content, kind 1: rate/more-apps button label, else: menu item button content.
class RatingContent(
    private val data: Any,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the composition result's current value, which is null until the asset
                    // has loaded, in a 120 dp square centred in the card.
                    LottieAnimation(
                        composition = (data as LottieCompositionResult).value,
                        modifier = Modifier.size(120.dp)
                    )
                }
            }
            1 -> {
                // The state is read while composing, so the label follows later changes to it:
                // true gives "More Apps", false gives "Rate us".
                Text(text = if ((data as MutableState<*>).value as Boolean) "More Apps" else "Rate us")
            }
            else -> {
                Row(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
                    // Any kind other than 0 or 1 needs a menu model, whose icon and title sit in
                    // one padded row, 8 dp apart.
                    val model = data as SetRingtoneMenuModel
                    Icon(imageVector = model.icon, contentDescription = null)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = model.title)
                }
            }
        }
    }
}
