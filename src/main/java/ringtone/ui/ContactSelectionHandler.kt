/*
 * Callback that stores a picked contact's name and number in Compose state, then sets the enabled
 * flag to true.
 */
package ringtone.ui

import androidx.compose.runtime.MutableState

class ContactSelectionHandler(
    val nameState: MutableState<String>,
    val numberState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val kind: Int,
) : Function2<String, String, Unit> {
    override fun invoke(name: String, number: String) {
        nameState.value = name
        numberState.value = number
        enabledState.value = true
    }
}
