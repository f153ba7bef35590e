/*
 * Shows ringtone loading text, then calls setDefaultSound for position with code 1 and ringtone
 * labels.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

internal suspend fun SamRingtoneSetter.ringtoneSettingNotice() {
    showLoading("Ringtone Setting...")
    setDefaultSound(position, 1, "Set Success as Default Ringtone", "Ringtone")
}
