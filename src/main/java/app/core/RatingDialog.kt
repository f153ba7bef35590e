/*
 * Builds the result dialog inside a card with 15 dp rounded corners. It picks the success or
 * failure animation and title from isSuccess and keeps a remembered rate flag seeded from
 * preferences. It hands all of these, with the message and the two callbacks, to
 * RatingDialogContent.
 */
package app.core

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import android.content.Context
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class RatingDialog(
    private val isSuccess: Boolean,
    private val context: Context,
    private val viewModel: RingtonesViewModelSam,
    private val message: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The "rate_us" preference is read only on first composition; after that the remembered
        // state is the source, and this same object reaches the rate button's label.
        val rateState = remember {
            mutableStateOf(
                viewModel.preference.sharedPreferences.getBoolean("rate_us", false)
            )
        }
        val scrollState = rememberScrollState()
        val composition = if (isSuccess) {
            rememberLottieComposition(LottieCompositionSpec.Asset("success.json"))
        } else {
            rememberLottieComposition(LottieCompositionSpec.Asset("failed.json"))
        }
        val title = if (isSuccess) "Success" else "Failed"
        // Uses the same flag as the button label: true picks the more-apps string, false the
        // rate-us string.
        val actionLabel =
            if (rateState.value) context.getString(R.string.more_apps) else context.getString(R.string.rate_us)
        // The card's content lambda runs in a ColumnScope, which is passed on as this.
        Card(
            shape = RoundedCornerShape(15.dp),
            content = {
                RatingDialogContent(
                scrollState,
                composition,
                isSuccess,
                title,
                message,
                context,
                actionLabel,
                onPrimaryClick,
                onSecondaryClick,
                rateState
            )(this) }
        )
    }
}
