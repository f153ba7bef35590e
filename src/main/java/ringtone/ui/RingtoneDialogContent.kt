/*
 * Draws one row of a lazy ringtone list. The index picks the SettingModel from ringtones, a click
 * callback is remembered, and RingtoneItemList draws the row with that callback.
 */
package ringtone.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.utils.AppUtils.Companion.RingtoneItemList
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class RingtoneDialogContent(
    val ringtones: List<SettingModel>,
    val context: Context,
    val selectedState: MutableState<Boolean>,
    val nameState: MutableState<String>,
    val ringtoneModel: RingtonesViewModelSam,
    val playingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lazy list's item count must match this list's size, or this lookup throws
        // IndexOutOfBoundsException.
        val ringtone = ringtones[index]
        // The remember keys include index and the item, so a new ItemClickAction is created only
        // when one of these inputs changes. Otherwise every recomposition reuses the same
        // callback.
        ringtone.let { item ->
            val click = remember<() -> Unit>(
                selectedState,
                index,
                nameState,
                item,
                ringtoneModel,
                context,
                playingState,
            ) {
                ItemClickAction(
                    index,
                    item,
                    ringtoneModel,
                    context,
                    selectedState,
                    nameState,
                    playingState,
                )
            }
            RingtoneItemList(context, item, click)
        }
    }
}
