/*
 * Setting the MutableState to false lets any composition that reads it recompose with processing
 * off.
 */
package app.ringtone.ui

import androidx.compose.runtime.MutableState

/** The end of a ringtone operation: its processing flag goes off. */
class RingtoneCallback(private val processing: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        processing.value = false
    }
}
