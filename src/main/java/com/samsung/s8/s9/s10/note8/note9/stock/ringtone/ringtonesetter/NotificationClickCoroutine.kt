/*
 * Runs notificationSettingNotice in scope and waits for it, then hides loading and schedules an
 * ad; returns the finished Job.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SamRingtoneSetter.notificationClickCoroutine(scope: CoroutineScope) = scope.launch { notificationSettingNotice() }.also {
    it.join()
    hideLoading()
    scheduleAd()
}
