/*
 * Opens a file under the ringtones asset folder, passes its descriptor range to a new MediaPlayer
 * and prepares it asynchronously. When prepared, the player is stored as currentMediaPlayer and
 * starts at full volume. Completion or error releases it, clears currentMediaPlayer and notifies
 * the view model through a coroutine in viewModelScope.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import java.io.IOException

internal fun RingtonesViewModelSam.loadAudio(audioName: String): MediaPlayer {
    context.assets.openFd("ringtones/$audioName").use { afd ->
        if (afd.length <= 0) {
            throw IOException("Invalid audio file")
        }
        return MediaPlayer().apply {
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            prepareAsync()

            setOnPreparedListener { mp ->
                currentMediaPlayer = mp
                mp.setVolume(1f, 1f)
                mp.start()
                Log.i("mediaPlayer", "STARTED")
                viewModelScope.launch { onPlaybackStarted() }
            }

            setOnCompletionListener { mp ->
                Log.i("mediaPlayer", "COMPLETE")
                mp.release()
                currentMediaPlayer = null
                viewModelScope.launch { onPlaybackCompleted() }
            }

            setOnErrorListener { mp, what, extra ->
                Log.i("mediaPlayer", "ERROR")
                mp.release()
                currentMediaPlayer = null
                viewModelScope.launch { reportPlaybackError(what, extra) }
                // The error is handled here, so the completion listener is not called
                true
            }
        }
    }
}
