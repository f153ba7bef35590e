/*
 * Activity result callback: each result gets a fresh ContactSelectionHandler over the same name,
 * number and enabled states. The result, the context and that handler go to handleContactResult.
 */
package ringtone.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class SetRingtoneClickHandler(
    val context: Context,
    val nameState: MutableState<String>,
    val numberState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val kind: Int,
) : (ActivityResult) -> Unit {
    override fun invoke(launcher: ActivityResult) {
        val handler = ContactSelectionHandler(nameState, numberState, enabledState, kind)
        handleContactResult(launcher, context, handler)
    }
}
