/*
 * Draws one entry of a lazy set-ringtone menu. The item at index is cast to SetRingtoneMenuModel,
 * and tapping it runs onDismiss, then onSelected with the item's title.
 */
package ringtone.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

class RingtoneMenuContent(
    val menuItems: List<*>,
    val ringtone: RingtonesModel,
    val onDismiss: () -> Unit,
    val onSelected: (String) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val menuItem = menuItems[index] as SetRingtoneMenuModel
        // Keyed on both callbacks, so a new handler is made only when either one changes.
        val onSelect = remember(onDismiss, onSelected) { TitleSelectionHandler(onDismiss, onSelected) }
        SetRingtoneMenuItem(ringtone, menuItem) { onSelect(it.title) }
    }
}
