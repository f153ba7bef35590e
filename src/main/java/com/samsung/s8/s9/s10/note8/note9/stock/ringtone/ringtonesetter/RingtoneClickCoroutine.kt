/*
 * Launches ringtoneSettingNotice in scope and waits for it to end, then hides loading and
 * schedules an ad.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SamRingtoneSetter.ringtoneClickCoroutine(scope: CoroutineScope) = scope.launch { ringtoneSettingNotice() }.also {
    it.join()
    hideLoading()
    scheduleAd()
}
