/*
 * Suspending save step that runs the save use case with the current ringtone name only while
 * enabled is true, then clears enabled.
 */
package ringtone.ui

import androidx.compose.runtime.MutableState

class RingtoneSaveCoroutine(
    val saveUseCase: SaveRingtoneUseCase,
    val enabledState: MutableState<Boolean>,
    val ringtoneNameState: MutableState<String>,
) {
    suspend fun doSave() {
        if (enabledState.value) {
            saveUseCase(RingtoneSaveRequest(ringtoneNameState.value))
            enabledState.value = false
        }
    }
}
