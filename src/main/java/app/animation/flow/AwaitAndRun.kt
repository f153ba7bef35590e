/*
 * Suspends until the given job completes, then resets the press tracker.
 */
package app.animation.flow

import kotlinx.coroutines.Job

internal suspend fun AwaitAndRun(job: Job, pressTracker: PressTracker) {
    job.join()
    pressTracker.reset()
}
