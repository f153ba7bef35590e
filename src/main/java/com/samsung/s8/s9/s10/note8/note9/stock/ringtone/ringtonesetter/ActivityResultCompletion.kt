/*
 * Launches setNotificationRetryStatusCoroutine in the given scope and, once it finishes, hides
 * loading and schedules an ad.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SamRingtoneSetter.activityResultCompletion(scope: CoroutineScope) = scope.launch { setNotificationRetryStatusCoroutine() }.also {
    it.join()
    hideLoading()
    scheduleAd()
}
