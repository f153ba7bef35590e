/*
 * Shows notification loading text, then calls setDefaultSound for position with code 2 and
 * notification labels.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

internal suspend fun SamRingtoneSetter.notificationSettingNotice() {
    showLoading("Notification Setting...")
    setDefaultSound(position, 2, "Set Success as Default Notification", "Notification")
}
