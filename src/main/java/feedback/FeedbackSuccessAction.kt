/*
 * Takes no input and always shows the same thanks text. It clears submitting, sets the message,
 * colors the snackbar white on SuccessColor and sets sent last, in the same order as
 * FeedbackFailureAction.
 */
package feedback

import androidx.compose.runtime.MutableState
import app.theme.SuccessColor
import androidx.compose.ui.graphics.Color
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

/** A stored feedback: the submitting dialog closes and the thanks shows as a snackbar message. */
class FeedbackSuccessAction(
    private val viewModel: RingtonesViewModelSam,
    private val submitting: MutableState<Boolean>,
    private val sent: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        submitting.value = false
        message.value = "Thanks for your feedback!"
        viewModel.updateSnackContentColor(Color.White)
        viewModel.updateSnackContainerColor(SuccessColor)
        sent.value = true
    }
}
