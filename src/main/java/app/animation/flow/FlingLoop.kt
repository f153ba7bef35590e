/*
 * Scrolls toward a wheel target that can change mid-animation, reading and updating the target,
 * animation state and event through shared Ref holders. When the event is not applied immediately
 * and the gap reaches the threshold, one threshold-sized step is dispatched at once and the rest
 * animates linearly with per-frame deltas; otherwise the whole gap is dispatched directly. The
 * loop repeats whenever the scroller reports a new event while polling or waiting.
 */
package app.animation.flow

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

internal suspend fun ScrollDispatchScope.FlingLoop(
    target: Ref.FloatRef,
    animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    event: Ref.ObjectRef<WheelEvent>,
    threshold: Float,
    scroller: WheelScroller,
    speed: Float,
    controller: ScrollController
) {
    var requiredAnimation = true
    while (requiredAnimation) {
        requiredAnimation = false
        val delta = target.element - animationState.element.value
        if (!event.element.applyImmediately && !(abs(delta) < threshold)) {
            // Example: with target 100, value 0 and threshold 10, a step of 10 is dispatched now;
            // at speed 0.5 the remaining 90 gives 180 ms, which is capped to 100.
            val step = sign(delta) * threshold
            scroller.dispatchDelta(this, step)
            animationState.element = animationState.element.copy(value = animationState.element.value + step)
            // time for the remaining distance at the given speed, at most 100 ms
            var durationMillis = (abs(target.element - animationState.element.value) / speed).roundToInt()
            if (durationMillis > 100) {
                durationMillis = 100
            }
            val state = animationState.element
            val targetValue = target.element
            val shouldCancel: () -> Boolean = {
                val hasNewEvent = scroller.pollEvent(event, target, controller)
                if (hasNewEvent) {
                    requiredAnimation = true
                }
                hasNewEvent
            }
            var lastValue = state.value
            state.animateTo(
                targetValue,
                animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing)
            ) {
                // Only the change since the previous frame is dispatched, so the summed deltas
                // equal the animated distance.
                val frameDelta = value - lastValue
                scroller.dispatchDelta(this@FlingLoop, frameDelta)
                lastValue = value
                // A new event during the animation stops it and forces another pass with the
                // updated target.
                if (shouldCancel()) {
                    cancelAnimation()
                }
            }
            if (!requiredAnimation) {
                requiredAnimation = scroller.awaitNextEvent(event, target, controller, animationState, 50L - durationMillis)
            }
            continue
        }
        scroller.dispatchDelta(this, delta)
        requiredAnimation = scroller.awaitNextEvent(event, target, controller, animationState, 50L)
    }
}
