/*
 * Serves as a lazy list's content lambda: invoked with a LazyListScope, it adds one
 * RingtoneInfoItem header and then one SetRingtoneMenuItem row per menu entry. Its fields are
 * handed down unchanged. Each row object is built when its item composes and is invoked at once
 * with the item scope and index.
 */
package ringtone.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

/** Header card for the ringtone followed by one row per "set as" menu entry. */
class RingtoneDetailsListContent(
    val menuItems: List<SetRingtoneMenuModel>,
    val repository: RingtonesModel?,
    val playingState: State<Boolean>,
    val viewModel: RingtonesViewModelSam,
    val context: Context,
    val onContacts: ResultLauncher,
    val onAlarm: ResultLauncher,
    val selectedState: MutableState<Boolean>,
    val onShare: ResultLauncher,
    val onNotification: ResultLauncher,
) : Function1<LazyListScope, Unit> {
    /**
     * The header is always the first list item, so menu rows start after it but are still indexed
     * from 0 into menuItems.
     */
    override fun invoke(scope: LazyListScope) {
        // The header gets the model as is, possibly null, with the playing state and view model.
        scope.item { RingtoneInfoItem(repository, playingState, viewModel)(this) }
        // The count must equal menuItems.size, since both the content type lookup and the row
        // content index into that list.
        scope.items(
            count = menuItems.size,
            contentType = ListItemGetter(0, menuItems),
            itemContent = { index -> SetRingtoneMenuItem(
                menuItems,
                viewModel,
                context,
                onContacts,
                onAlarm,
                selectedState,
                onShare,
                onNotification,
                repository,
            )(this, index) },
        )
    }
}
