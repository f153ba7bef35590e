/*
 * Returns the next wheel event, keeping a frame-requesting job running while it waits and
 * cancelling that job afterward, even if receiving fails.
 */
package app.animation.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.RunWithRethrow(events: Channel<WheelEvent>): WheelEvent {
    val job = launch { RunWhileActive() }
    try {
        return events.receive()
    } finally {
        job.cancel()
    }
}
