/*
 * Builds a MediaPlayer for a bundled ringtone asset and ties its life to the view model's playback
 * state. execute opens the asset under the ringtones folder, sets it as the data source and starts
 * asynchronous preparation. Playback begins only in the prepared callback, which stores the player
 * in the view model and publishes the playing index and flag. The completion and error callbacks
 * both release the player, clear the view model's reference, and reset the index, progress and
 * flag.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch

class PlayAudio(
    private val viewModel: RingtonesViewModelSam,
    private val audioName: String,
    private val playingId: Int
) {

    fun execute(): MediaPlayer {
        // use closes the asset descriptor when this block returns, after the offset and length
        // have been handed to setDataSource.
        return viewModel.context.assets.openFd("ringtones/$audioName").use { descriptor ->
            if (descriptor.length <= 0) throw IOException("Invalid audio file")

            MediaPlayer().apply {
                setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )

                // execute returns before preparation finishes, so the caller gets a player that is
                // not yet playing.
                prepareAsync()

                setOnPreparedListener { player ->
                    Companion.onPrepared(viewModel, player, playingId)
                }

                setOnCompletionListener { player ->
                    onPlaybackComplete(viewModel, player)
                }
                setOnErrorListener { player, what, extra ->
                    onPlaybackError(viewModel, player, what, extra)
                }
            }
        }
    }

    companion object {
        private fun onPrepared(
            viewModel: RingtonesViewModelSam,
            player: MediaPlayer,
            playingId: Int
        ) {

            viewModel.currentMediaPlayer = player
            player.setVolume(1f, 1f)
            player.start()

            Log.i("mediaPlayer", "STARTED")

            // The state updates are launched in the view model scope, so they run after start has
            // already been called.
            viewModel.viewModelScope.launch {
                viewModel._currentlyPlayingIndex.value = playingId
                viewModel._isPlaying.value = true

                viewModel.updateProgress()

                Log.i("mediaPlayer", "CHANGE MAIN UI")

            }
        }

        private fun onPlaybackComplete(
            viewModel: RingtonesViewModelSam,
            player: MediaPlayer
        ) {
            Log.i("mediaPlayer", "COMPLETE")

            player.release()
            viewModel.currentMediaPlayer = null

            viewModel.viewModelScope.launch {
                // -1 means no list item is playing.
                viewModel._currentlyPlayingIndex.value = -1
                viewModel._playbackProgress.value = 0f
                viewModel._isPlaying.value = false
            }
        }

        private fun onPlaybackError(
            viewModel: RingtonesViewModelSam,
            player: MediaPlayer,
            what: Int,
            extra: Int
        ): Boolean {
            Log.i("mediaPlayer", "ERROR")

            player.release()
            viewModel.currentMediaPlayer = null

            viewModel.viewModelScope.launch {
                viewModel._currentlyPlayingIndex.value = -1
                viewModel._playbackProgress.value = 0f
                viewModel._isPlaying.value = false

                Toast.makeText(
                    viewModel.context,
                    "Playback failed (Error $what:$extra)",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true
        }
    }
}
