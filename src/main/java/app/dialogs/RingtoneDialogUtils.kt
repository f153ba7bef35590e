/*
 * Builds the Compose dialogs of the ringtone screens as composable functions on one stateless
 * object. The success and failure result dialogs both go through showDoneDialog and differ only in
 * the showRateUs flag and in the rate action passed. The other functions wrap a progress card, a
 * confirm alert, a feedback form or an update prompt. Only the feedback form keeps state of its
 * own. Callers show a dialog by calling its function during composition and hide it from the
 * callbacks they pass.
 */
package app.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.core.InstallUpdateCardContent
import app.core.RatingDialog
import app.inject.FeedbackScreen
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

/** The dialogs of the ringtone screens. */
object RingtoneDialogUtils {

    /** The result dialog of a failed operation: its message and a cancel button. */
    @Composable
    fun showMessageDialog(context: Context, sam: RingtonesViewModelSam, msg: String, cancel: () -> Unit) {
        // Passes an empty rate action and false for showRateUs, so cancel is the only callback
        // this dialog receives.
        showDoneDialog(context, sam, false, msg, {}, cancel)
    }

    /** A progress dialog that cannot be dismissed, with its title. */
    @Composable
    fun showTitledDialog(title: String?) {
        // The empty dismiss handler keeps back presses and outside taps from closing it, so it
        // stays until the caller stops composing it. A null title shows as empty text.
        Dialog(onDismissRequest = {}) {
            Card {
                Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    Spacer(Modifier.height(12.dp))
                    Text(title.orEmpty())
                }
            }
        }
    }

    /** A question with a confirm button labelled [confirmText] and a cancel button. */
    @Composable
    fun showAlertDialog(title: String?, confirmText: String?, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // Confirm calls onDismiss before onConfirm, so the caller's close logic runs first and
        // then the action. The cancel label is fixed text.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDismiss()
                    onConfirm()
                }) { Text(confirmText.orEmpty()) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
            icon = { Icon(Icons.Filled.Info, contentDescription = null) },
            text = { Text(title.orEmpty()) }
        )
    }

    /** The result dialog of a successful operation, with its rate prompt. */
    @Composable
    fun showRateUsDialog(
        context: Context,
        viewModel: RingtonesViewModelSam,
        dialogMsg: String,
        setUnselectedRingtone: () -> Unit,
        setRingtone: () -> Unit
    ) {
        // setRingtone fills the rateUs slot of showDoneDialog and setUnselectedRingtone fills its
        // cancel slot.
        showDoneDialog(context, viewModel, true, dialogMsg, setRingtone, setUnselectedRingtone)
    }

    /** The feedback dialog; [onSubmit] gets the text. */
    @Composable
    fun showSubmitDialog(closeDialog: () -> Unit, onSubmit: (String) -> Unit) {
        Dialog(onDismissRequest = {}) {
            // The text, error flag and error message are remembered inside the dialog content.
            // They start empty each time the dialog enters composition and are lost when it
            // leaves.
            val textState = remember { mutableStateOf(TextFieldValue("")) }
            val showError = remember { mutableStateOf(false) }
            val errorMessage = remember { mutableStateOf("") }
            Card {
                FeedbackScreen(closeDialog, onSubmit, textState, showError, errorMessage, 1)(Unit)
            }
        }
    }

    /** The card that offers to restart into a downloaded update. */
    @Composable
    fun showRestartDialog(onDismiss: () -> Unit, onRestart: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            Card {
                // The returned content is invoked with the Card's ColumnScope as its receiver.
                InstallUpdateCardContent(onDismiss, onRestart)(this)
            }
        }
    }

    /**
     * Shared body of the success and failure dialogs. Back presses and outside taps do not close
     * it, and the RatingDialog content receives every argument unchanged.
     */
    @Composable
    fun showDoneDialog(
        context: Context,
        sam: RingtonesViewModelSam,
        showRateUs: Boolean,
        doneMsg: String,
        rateUs: () -> Unit,
        cancel: () -> Unit
    ) {
        Dialog(onDismissRequest = {}) {
            RatingDialog(showRateUs, context, sam, doneMsg, rateUs, cancel)()
        }
    }
}
