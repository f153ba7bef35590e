/*
 * Publishes a ready-made list of setting entries as the view model's current setting list.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import ringtone.ui.SettingModel

class LoadSettingDataUpdate(private val viewModel: RingtonesViewModelSam, private val list : ArrayList<SettingModel>) {
    fun execute(){viewModel._settingList.value=list}
}
