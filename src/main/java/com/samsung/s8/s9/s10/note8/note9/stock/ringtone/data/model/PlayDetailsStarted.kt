/*
 * Marks the view model as playing and logs the main UI change.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.util.Log

class PlayDetailsStarted(private val viewModel: RingtonesViewModelSam) {
    fun execute() {
        viewModel._isPlaying.value = true
        Log.i("mediaPlayer", "CHANGE MAIN UI")
    }
}
