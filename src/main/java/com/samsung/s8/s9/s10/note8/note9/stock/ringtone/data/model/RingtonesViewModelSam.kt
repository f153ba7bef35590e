package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository
import core.AdsConsentManager
import core.AdsManagerSam
import core.AppUpdateChecker
import core.PreferencesManager
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ringtone.ui.SettingModel

class RingtonesViewModelSam(
    private val repository: Repository,
    val context: Context,
    val adsManager: AdsManagerSam,
    val consentManager: AdsConsentManager,
    val preference: PreferencesManager,
    val appUpdateChecker: AppUpdateChecker,
) : ViewModel() {

    var currentMediaPlayer: MediaPlayer? = null

    val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    // -1 means no ringtone is playing.
    val _currentlyPlayingIndex = MutableStateFlow(-1)
    val currentlyPlayingIndex: StateFlow<Int> = _currentlyPlayingIndex

    val _playbackProgress = MutableStateFlow(0f)
    val playbackProgress: StateFlow<Float> = _playbackProgress

    val _settingList = MutableStateFlow(ArrayList<SettingModel>())

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    val loadingState: StateFlow<LoadingState> = _loadingState

    private val _homeRingtones = MutableStateFlow<Flow<PagingData<RingtonesModel>>?>(null)
    val homeRingtones: StateFlow<Flow<PagingData<RingtonesModel>>?> = _homeRingtones

    init {
        viewModelScope.launch {
            try {
                repository.seedFromAssets(context)
                _homeRingtones.value = repository.getRingtones().cachedIn(viewModelScope)
                _loadingState.value = LoadingState.Success
            } catch (e: Exception) {
                _loadingState.value = LoadingState.Error(e.message)
            }
        }
    }

    /** A tap on a card's play button: the playing card stops, any other card plays. */
    fun setMediaPlayerState(id: Int) {
        if (_currentlyPlayingIndex.value == id) {
            stopWithLLifeCycle()
        } else {
            viewModelScope.launch {
                repository.getRingtonesList().first().find { it.id == id }?.let { playAudio(it.id, it.name) }
            }
        }
    }

    fun playAudio(id: Int, name: String) {
        stopMediaPlayer()
        try {
            PlayAudio(this, name, id).execute()
        } catch (e: IOException) {
            reportPlaybackError(0, 0)
        }
    }

    fun playDetailsAudio(name: String) {
        stopMediaPlayer()
        try {
            loadAudio(name)
        } catch (e: IOException) {
            reportPlaybackError(0, 0)
        }
    }

    fun stopMediaPlayer() {
        currentMediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        currentMediaPlayer = null
        resetPlaybackState()
    }

    fun stopWithLLifeCycle() {
        stopMediaPlayer()
        Log.d("media", "stopped")
    }

    /** Follows the playing player's position until it stops. */
    suspend fun updateProgress() {
        while (true) {
            val player = currentMediaPlayer ?: break
            if (!player.isPlaying || player.duration <= 0) break
            _playbackProgress.value = player.currentPosition.toFloat() / player.duration
            delay(100)
        }
    }

    fun onPlaybackStarted() = PlayDetailsStarted(this).execute()

    fun onPlaybackCompleted() = PlayDetailsStopped(this).execute()
}
