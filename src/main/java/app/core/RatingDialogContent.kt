/*
 * Lays out the result dialog's body: a header card with the animation, then a scrolling column
 * with the coloured title, the message and a button row. The rate prompt and the primary button
 * appear only for a success while a network is available, and the outlined cancel button is always
 * present. Clicks go straight to the two callbacks passed in. The rate flag state is only read
 * here, through the primary button's label.
 */
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import app.theme.FailedColor
import app.theme.RateButtonColor
import app.theme.SuccessColor
import app.network.NetworkUtils.isNetworkAvailable
import com.airbnb.lottie.compose.LottieCompositionResult

class RatingDialogContent(
    private val scrollState: ScrollState,
    private val composition: LottieCompositionResult,
    private val isSuccess: Boolean,
    private val title: String,
    private val subtitle: String,
    private val context: Context,
    private val actionLabel: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val rateState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column {
            // Fixed 180 dp header whose bottom corners are rounded by 60 dp; RatingContent kind 0
            // centres the animation in it.
            Card(
                modifier = Modifier.fillMaxWidth().height(180.dp),
                shape = RoundedCornerShape(bottomStart = 60.dp, bottomEnd = 60.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                content = { RatingContent(composition, 0)(this) }
            )
            // The caller remembers the scroll state, so the scroll position survives
            // recomposition. The padding comes before verticalScroll, so it stays outside the
            // scrolled content.
            Column(
                modifier = Modifier.fillMaxWidth().padding(10.dp).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = title,
                    color = if (isSuccess) SuccessColor else FailedColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(text = subtitle, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(modifier = Modifier.height(12.dp))
                // Network availability is queried through the application context each time this
                // composes; a failure result or no network hides both this prompt and, below, the
                // primary button.
                if (isSuccess && isNetworkAvailable(context.applicationContext)) {
                    Text(text = actionLabel, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Row {
                    if (isSuccess && isNetworkAvailable(context.applicationContext)) {
                        // With both buttons shown, each weight of 1f shares the width left after
                        // the 10 dp spacer in equal halves; for example, a 300 dp row gives each
                        // button 145 dp.
                        Button(
                            onClick = { onPrimaryClick() },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = RateButtonColor,
                                contentColor = Color.White
                            ),
                            content = { RatingContent(rateState, 1)(this) }
                        )
                        Spacer(modifier = Modifier.size(10.dp))
                    }
                    // When shown alone, its weight of 1f gives it the whole row; its label is
                    // primary-coloured on success and gray on failure, but the button stays
                    // clickable in both cases.
                    OutlinedButton(
                        onClick = { onSecondaryClick() },
                        modifier = Modifier.weight(1f),
                        border = BorderStroke(2.dp, Color.Black),
                        content = { CancelButtonContent(isSuccess)(this) }
                    )
                }
            }
        }
    }
}
