/*
 * Marks playback stopped, then shows both player error codes in a toast, e.g. what 1 and extra 2
 * show "Error 1:2".
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.widget.Toast

internal fun RingtonesViewModelSam.reportPlaybackError(what: Int, extra: Int) {
    _isPlaying.value = false
    Toast.makeText(context, "Playback failed (Error $what:$extra)", Toast.LENGTH_SHORT).show()
}
