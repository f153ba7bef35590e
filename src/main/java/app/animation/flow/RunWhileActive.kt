package app.animation.flow

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// keeps requesting frames for as long as the scope is active
internal suspend fun CoroutineScope.RunWhileActive() {
    while (isActive) {
        // The empty callback still waits for one frame on each pass.
        withFrameNanos { }
    }
}
