/*
 * Same body as alarmClickNotice: alarm loading text, then setDefaultSound with code 4.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

internal suspend fun SamRingtoneSetter.alarmResultNotice() {
    showLoading("Alarm Setting...")
    setDefaultSound(position, 4, "Set Success as Default Alarm", "Alarm")
}
