/*
 * Marks the view model as no longer playing.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

class PlayDetailsStopped(private val viewModel: RingtonesViewModelSam) {
    fun execute() {
        viewModel._isPlaying.value = false
    }
}
