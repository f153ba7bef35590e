/*
 * Composable header for a single ringtone in a lazy list. It shows the name, the duration, a round
 * play/stop button filled with the ringtone colour, and a SET AS caption. The ringtone may be
 * null: the name then falls back to an empty string, the circle to Color.Unspecified, and
 * formatDuration receives null. Tapping the circle runs a remembered FavoriteToggleAction, and the
 * icon reads playingState, so it swaps whenever that state changes.
 */
package ringtone.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.formatDuration

class RingtoneInfoItem(
    val ringtone: RingtonesModel?,
    val playingState: State<Boolean>,
    val viewModel: RingtonesViewModelSam,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val name = ringtone?.showName ?: ""
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.height(8.dp))
            // The whole duration text after the fixed prefix comes from formatDuration.
            Text(
                text = "Duration : " + formatDuration(ringtone?.duration),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            // Keyed on ringtone, playingState and viewModel, so the same callback survives
            // recomposition and is rebuilt only when one of them changes. Reading
            // playingState.value for the icon below is what makes this item recompose.
            val onClick = remember<() -> Unit>(ringtone, playingState, viewModel) {
                FavoriteToggleAction(ringtone, playingState, viewModel)
            }
            // An 80 dp circle holding a centred 40 dp icon leaves a 20 dp margin on every side.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(color = ringtone?.color ?: Color.Unspecified, shape = CircleShape)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                // Drawable differs while the ringtone is playing
                val iconRes = if (playingState.value) R.drawable.ic_stop else R.drawable.ic_play
                Icon(
                    painterResource(iconRes),
                    contentDescription = "play",
                    modifier = Modifier.size(40.dp),
                    tint = Color.White,
                )
            }
            // The spacers give gaps of 8, 16 and 24 dp, so the widest gap sits before the SET AS
            // caption. A final 12 dp spacer adds room below the caption inside the column.
            Spacer(Modifier.height(24.dp))
            Text(text = "SET AS", fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(12.dp))
        }
    }
}
