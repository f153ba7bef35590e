/*
 * Starts alarmClickNotice as a child of scope, then hides loading and schedules an ad.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SamRingtoneSetter.alarmClickCoroutine(scope: CoroutineScope) = scope.launch { alarmClickNotice() }.also {
    it.join()
    hideLoading()
    scheduleAd()
}
