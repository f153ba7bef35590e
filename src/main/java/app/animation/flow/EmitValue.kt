/*
 * Calls the press handler with the tracker as receiver and the down event's position.
 */
package app.animation.flow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun EmitValue(
    onPress: suspend PressTracker.(Offset) -> Unit,
    pressTracker: PressTracker,
    down: PointerInputChange
) {
    pressTracker.onPress(down.position)
}
