/*
 * Draws one ringtone card in a column: the RingtoneItem row and, when isExpanded is true, a
 * SetRingtoneMenu below it. State values are read at the top of the composable, so changes to
 * alpha, selection index or loading recompose the card. The favorite action and the menu's
 * RingtoneSelectionLambda are remembered against their inputs, so they are rebuilt only when those
 * change rather than on each recomposition.
 */
package ringtone.ui

import Q.U0_2
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ringtone.ui.RingtoneSelectionLambda
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class RingtoneCardContent(
    private val ringtoneModel: RingtonesModel,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val isExpanded: Boolean,
    private val onToggle: (RingtonesModel) -> Unit,
    private val viewModel: RingtonesViewModelSam,
    private val onDismiss: (RingtonesModel) -> Unit,
    private val onAction: () -> Unit,
    private val context: Context,
    private val contactLauncher: ActivityResultLauncher<Intent>,
    private val storageLauncher: ActivityResultLauncher<Intent>,
    private val permissionLauncher: ActivityResultLauncher<Intent>,
    private val settingsLauncher: ActivityResultLauncher<Intent>,
    private val pickedState: State<Boolean>,
    private val alpha: State<Float>,
    private val selectedIndex: State<Int>,
    private val isLoading: State<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val alphaValue = alpha.value
        val indexValue = selectedIndex.value
        val loading = isLoading.value
        
        // FavoriteToggleAction gets the isLoading State itself, not the value read above, so it
        // can read the flag at the time it runs.
        val onFavorite = remember(viewModel, ringtoneModel) { 
            FavoriteToggleAction(viewModel, ringtoneModel, isLoading) 
        }
        
        RingtoneItem(
            ringtoneModel, isSelected, isEnabled, alphaValue, indexValue,
            loading, isExpanded, onToggle, onFavorite, onDismiss
        )
        
        if (isExpanded) {
            // Logs the model on every recomposition while the card is expanded.
            Log.i("model", "isExpand $ringtoneModel")
            U0_2.e(null, 0.0f, 0L)
            
            val menuContent = remember(context, viewModel, contactLauncher, storageLauncher, permissionLauncher, settingsLauncher, pickedState) {
                // The ringtone model is not a key, so the cached lambda is not rebuilt when this
                // card shows a different model.
                RingtoneSelectionLambda(context, viewModel, contactLauncher, storageLauncher, permissionLauncher, settingsLauncher, pickedState, 1)
            }
            
            SetRingtoneMenu(ringtoneModel, onAction, menuContent)
        }
    }
}
