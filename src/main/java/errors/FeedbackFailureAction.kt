/*
 * Invoked with the failing exception, it clears submitting, puts the exception's text in the
 * message, colors the snackbar white on FailedColor and sets sent last. An exception without a
 * message shows null after the colon.
 */
package errors

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.FailedColor
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

/** A feedback that could not be stored: the submitting dialog closes and the error shows as a snackbar message. */
class FeedbackFailureAction(
    private val viewModel: RingtonesViewModelSam,
    private val submitting: MutableState<Boolean>,
    private val sent: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val kind: Int,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        submitting.value = false
        message.value = "Feedback not sent: ${error.message}"
        viewModel.updateSnackContentColor(Color.White)
        viewModel.updateSnackContainerColor(FailedColor)
        sent.value = true
    }
}
