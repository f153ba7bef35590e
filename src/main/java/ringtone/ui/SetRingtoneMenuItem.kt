/*
 * Draws one button of the set-as menu in a lazy list. The menu entry at index picks a fill alpha
 * from its title, and the button is filled with the ringtone colour at that alpha. Its content
 * comes from RatingContent with code 2. Clicks go to a remembered SetRingtoneMenuAction that
 * receives the entry, view model, context, selected state and the four result launchers.
 */
package ringtone.ui

import android.content.Context
import app.core.RatingContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

class SetRingtoneMenuItem(
    val menuItems: List<SetRingtoneMenuModel>,
    val viewModel: RingtonesViewModelSam,
    val context: Context,
    val onContacts: ResultLauncher,
    val onAlarm: ResultLauncher,
    val selectedState: MutableState<Boolean>,
    val onShare: ResultLauncher,
    val onNotification: ResultLauncher,
    val ringtone: RingtonesModel?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Titles are matched exactly, case included. For example, "Alarm" gives an alpha of 0.85,
        // while an unlisted title such as "alarm" falls to 0.75.
        val item = menuItems[index]
        // Alpha applied to the ringtone colour for this row
        val rowOpacity = when (item.title) {
            "Notification" -> 0.8f
            "Alarm" -> 0.85f
            "Contacts" -> 0.9f
            "Download" -> 0.95f
            "Share" -> 1.0f
            else -> 0.75f
        }
        // The keys cover every argument passed to SetRingtoneMenuAction, so the callback is
        // rebuilt only when one of them changes. The ringtone is not a key because the action
        // never receives it.
        val onClick = remember<() -> Unit>(
            item,
            viewModel,
            context,
            onContacts,
            onAlarm,
            selectedState,
            onShare,
            onNotification,
        ) {
            SetRingtoneMenuAction(
                item,
                viewModel,
                context,
                selectedState,
                onContacts,
                onAlarm,
                onShare,
                onNotification,
            )
        }
        // A null ringtone leaves the container colour as Color.Unspecified, and the row alpha then
        // goes unused.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15),
            colors = ButtonDefaults.buttonColors(
                containerColor = ringtone?.color?.copy(alpha = rowOpacity) ?: Color.Unspecified,
            ),
            content = { RatingContent(item, 2)(this) },
        )
        // A 16 dp gap after each button spaces out consecutive menu rows.
        Spacer(Modifier.height(16.dp))
    }
}
