package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * join holds hideLoading and scheduleAd until alarmResultNotice has fully returned.
 */
internal suspend fun SamRingtoneSetter.activityResultFollowUp(scope: CoroutineScope) = scope.launch { alarmResultNotice() }.also {
    it.join()
    hideLoading()
    scheduleAd()
}
