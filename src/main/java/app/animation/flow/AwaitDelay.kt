/*
 * Resets the press tracker right away without waiting on anything.
 */
package app.animation.flow

internal suspend fun AwaitDelay(pressTracker: PressTracker) {
    pressTracker.reset()
}
