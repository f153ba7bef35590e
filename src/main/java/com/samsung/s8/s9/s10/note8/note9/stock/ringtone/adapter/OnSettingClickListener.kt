/*
 * Callback for a tapped settings row, given the row and its position.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.adapter

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.SettingItem

fun interface OnSettingClickListener {
    fun onItemClick(settingModel: SettingItem, position: Int)
}
