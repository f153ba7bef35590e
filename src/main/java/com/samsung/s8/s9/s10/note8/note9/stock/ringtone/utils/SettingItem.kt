package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils

/** One row of the system tones list: its icon, title and current tone. */
data class SettingItem(val iconRes: Int, val title: String, val subtitle: String)
