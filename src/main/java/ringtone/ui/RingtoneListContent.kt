/*
 * Fills a lazy list: one reminder row first, then one entry per SettingModel in items, each drawn
 * by RingtoneDialogContent with its index. It is a function of LazyListScope so it can be passed
 * as a list's content builder; both helpers are created once per call and shared by the items they
 * render.
 */
package ringtone.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class RingtoneListContent(
    private val items: List<SettingModel>,
    private val context: Context,
    private val contactLauncher: ActivityResultLauncher<String>,
    private val viewModel: RingtonesViewModelSam,
    private val reminderState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val playingState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val reminderItem = ReminderItemContent(context, contactLauncher, viewModel, reminderState)
        scope.item { with(reminderItem) { invoke() } }
        
        val dialogContent = RingtoneDialogContent(items, context, selectedState, nameState, viewModel, playingState)
        scope.items(count = items.size, itemContent = { dialogContent(this, it) })
    }
}
