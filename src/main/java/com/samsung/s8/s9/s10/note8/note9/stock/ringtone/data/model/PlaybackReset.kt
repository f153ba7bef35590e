/*
 * Returns playback to idle: no selected index (-1), zero progress, not playing.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

internal fun RingtonesViewModelSam.resetPlaybackState() {
    _currentlyPlayingIndex.value = -1
    _playbackProgress.value = 0f
    _isPlaying.value = false
}
