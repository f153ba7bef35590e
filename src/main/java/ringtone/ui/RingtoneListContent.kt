package ringtone.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class RingtoneListContent(
    private val items: ArrayList<RingtonesModel>,
    private val context: Context,
    private val contactLauncher: ActivityResultLauncher<Intent>,
    private val viewModel: RingtonesViewModelSam,
    private val reminderState: State<Boolean>,
    private val selectedState: State<Boolean>,
    private val nameState: State<String>,
    private val playingState: State<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * Emits one fixed reminder row first, then one row per ringtone. An empty list yields only the
     * reminder row.
     */
    override fun invoke(scope: LazyListScope) {
        val reminderItem = ReminderItemContent(context, contactLauncher, viewModel, reminderState)
        scope.item { reminderItem.run { invoke() } }
        
        // Built once per call and shared by every item slot. Each slot passes its index into
        // items.
        val dialogContent = RingtoneDialogContent(items, context, selectedState, nameState, viewModel, playingState)
        scope.items(count = items.size, itemContent = { dialogContent.run { invoke(it) } })
    }
}
