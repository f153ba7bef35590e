package ringtone.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

/**
 * Lazy-list item content for one menu entry. Every element of menuItems must be a
 * SetRingtoneMenuModel or the cast throws.
 */
class RingtoneMenuContent(
    val menuItems: List<*>,
    val ringtone: RingtonesModel,
    val onDismiss: () -> Unit,
    val onSelected: (String) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, p4: Int) {
        // Record which of the scope and index changed since the last composition
        var flags = if ((p4 and 6) == 0) (if (composer.changed(p1)) 4 else 2) or p4 else p4
        // Records the index as 32 when it changed and 16 when it did not, unless the caller
        // already supplied that state.
        if ((p4 and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // Content is skipped only when the recorded inputs are unchanged and the composer allows
        // skipping.
        if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            val menuItem = menuItems[index] as SetRingtoneMenuModel
            composer.startReplaceGroup(-2073241013)
            composer.startReplaceGroup(-1729444775)
            // The handler is rebuilt when either callback changes. Otherwise the remembered one is
            // reused.
            val changed = composer.changed(onDismiss) or composer.changed(onSelected)
            var onSelect = composer.rememberedValue()
            if (changed || onSelect === Composer.Empty) {
                onSelect = TitleSelectionHandler(onDismiss, onSelected)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceGroup()

            SetRingtoneMenuItem(ringtone, menuItem, onSelect as (String) -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
