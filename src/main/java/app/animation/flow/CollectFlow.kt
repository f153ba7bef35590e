/*
 * For every pointer gesture, runs LoadAndCollect with this coroutine scope, so handlers launch in
 * this scope while pointer events are read in the gesture scope.
 */
package app.animation.flow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.CollectFlow(
    pointerScope: PointerInputScope,
    onPress: suspend PressTracker.(Offset) -> Unit,
    callback: (Offset) -> Unit,
    pressTracker: PressTracker
) {
    pointerScope.awaitEachGesture {
        LoadAndCollect(this@CollectFlow, onPress, callback, pressTracker)
    }
}
