/*
 * Handles one pointer gesture: a tracker reset starts undispatched in the caller's scope, the
 * first down is awaited and consumed, and then release or cancellation is awaited. Press, cancel
 * and release handlers are launched through launchAfter with the reset job, and only a real
 * release passes the up position to the callback.
 */
package app.animation.flow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.LoadAndCollect(
    scope: CoroutineScope,
    onPress: suspend PressTracker.(Offset) -> Unit,
    callback: (Offset) -> Unit,
    pressTracker: PressTracker
) {
    val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) { pressTracker.reset() }
    val down = awaitFirstDown()
    down.consume()
    // the press handler only runs when the caller supplied one
    if (onPress !== NoPressGesture) {
        scope.launchAfter(resetJob) { pressTracker.onPress(down.position) }
    }
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    if (up == null) {
        scope.launchAfter(resetJob) { pressTracker.cancel() }
    } else {
        up.consume()
        scope.launchAfter(resetJob) { pressTracker.release() }
        callback(up.position)
    }
}
