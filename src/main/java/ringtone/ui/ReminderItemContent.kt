/*
 * Renders the reminder row at the top of the settings list: a fixed SettingModel drawn by
 * AppUtils.RingtoneItemList with its switch bound to isReminderOn. Toggles go to a NavHostLambda
 * built with 4 as its last argument; it is remembered per context, launcher and view model, so a
 * new isReminderOn alone does not rebuild it.
 */
package ringtone.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ringtone.nav.NavHostLambda
import app.utils.AppUtils
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class ReminderItemContent(
    private val context: Context,
    private val contactLauncher: ActivityResultLauncher<String>,
    private val viewModel: RingtonesViewModelSam,
    private val isReminderOn: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val item = SettingModel(R.drawable.btn_notify_bg, Color(4282339765), "Daily Ringtone Reminder", "Notify on Daily", true)
        val isOn = isReminderOn.value
        // Tapping the row itself does nothing.
        val onAction = remember { {} }
        val onToggle = remember(context, contactLauncher, viewModel) { NavHostLambda(context, contactLauncher, viewModel, isReminderOn, 4) }
        
        AppUtils.RingtoneItemList(context, item, onAction, true, isOn) { onToggle(it) }
    }
}
