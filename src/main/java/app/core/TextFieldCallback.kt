package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Kind 0 receives a TextFieldValue; every other kind receives a plain string.
class TextFieldCallback(
    private val textState: MutableState<Any?>,
    private val isEmptyState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * Each kind casts the value to its expected type, so a mismatched value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newValue = value as TextFieldValue
                textState.value = newValue
                // Emptiness depends only on the text; selection and composition changes leave it
                // unchanged.
                isEmptyState.value = newValue.text.isEmpty()
            }
            // For kinds other than 0, the empty flag is set to true whatever string arrives: their
            // callers pass a result dialog's flag here, which any result message shows.
            1 -> {
                val text = value as String
                textState.value = text
                isEmptyState.value = true
            }
            2 -> {
                val text = value as String
                textState.value = text
                isEmptyState.value = true
            }
            3 -> {
                val text = value as String
                textState.value = text
                isEmptyState.value = true
            }
            else -> {
                val text = value as String
                textState.value = text
                isEmptyState.value = true
            }
        }
    }
}
