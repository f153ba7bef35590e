/*
 * Holds the state the ringtone screens share and is the one place that plays audio, changes
 * favourites, runs set-as operations and drives ads, consent, rating and app updates. Playback
 * lives in three flows: a playing flag, an index and a progress value. Every play path calls
 * stopMediaPlayer first, which releases the old player and then calls resetPlaybackState.
 * Construction seeds the repository from assets and only then publishes the paged home list and
 * sets the loading state. A set-as action reads the type chosen earlier from the menu, runs the
 * operation, then tries an interstitial.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.media.MediaPlayer
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.play.core.review.ReviewManagerFactory
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository
import app.core.ConsentCallback
import app.utils.AppUtils
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import core.AdsConsentManager
import core.AdsManagerSam
import core.AppUpdateChecker
import core.PreferencesManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ringtone.ui.InterstitialAdCoroutine
import ringtone.ui.SettingModel

class RingtonesViewModelSam(
    private val repository: Repository,
    val context: Context,
    val adsManager: AdsManagerSam,
    val consentManager: AdsConsentManager,
    val preference: PreferencesManager,
    val appUpdateChecker: AppUpdateChecker,
) : ViewModel() {

    /**
     * stopMediaPlayer stops, releases and clears whatever player this field holds, and
     * updateProgress polls it.
     */
    var currentMediaPlayer: MediaPlayer? = null

    val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    // -1 means no ringtone is playing.
    val _currentlyPlayingIndex = MutableStateFlow(-1)
    val currentlyPlayingIndex: StateFlow<Int> = _currentlyPlayingIndex

    /**
     * The played fraction of the track: 1500 ms into a 6000 ms track gives 0.25.
     */
    val _playbackProgress = MutableStateFlow(0f)
    val playbackProgress: StateFlow<Float> = _playbackProgress

    /**
     * A StateFlow emits only when a new, unequal value is set, so in-place changes to this list
     * are not seen by collectors.
     */
    val _settingList = MutableStateFlow(ArrayList<SettingModel>())
    val getSettingList: StateFlow<ArrayList<SettingModel>> = _settingList

    private val _snackContentColor = MutableStateFlow(Color.White)
    val snackContentColor: StateFlow<Color> = _snackContentColor

    private val _snackContainerColor = MutableStateFlow(Color.DarkGray)
    val snackContainerColor: StateFlow<Color> = _snackContainerColor

    /**
     * Starts at Loading; init moves it once to Success or Error, and nothing else in this class
     * changes it.
     */
    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Loading)
    val loadingState: StateFlow<LoadingState> = _loadingState

    /**
     * Null until seeding finishes, and it stays null if seeding fails.
     */
    private val _homeRingtones = MutableStateFlow<Flow<PagingData<RingtonesModel>>?>(null)
    val homeRingtones: StateFlow<Flow<PagingData<RingtonesModel>>?> = _homeRingtones

    val ringtoneList: Flow<List<RingtonesModel>> = repository.getRingtonesList()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a returning collector reuses them instead
     * of paging from scratch.
     */
    val favoriteRingtones: Flow<PagingData<RingtonesModel>> = repository.getFavorites().cachedIn(viewModelScope)

    /**
     * Starts at the first type; the menu's choice replaces it and the result dialog's cancel
     * restores it.
     */
    private val _currentType = MutableStateFlow(TYPES[0])
    val getCurrentType: StateFlow<String> = _currentType

    init {
        loadSettingData()
        viewModelScope.launch {
            try {
                // The paged list is published only after seeding returns; an exception from either
                // step leaves it null and reports Error with the exception's message, which may be
                // null.
                repository.seedFromAssets(context)
                _homeRingtones.value = repository.getRingtones().cachedIn(viewModelScope)
                _loadingState.value = LoadingState.Success
            } catch (e: Exception) {
                _loadingState.value = LoadingState.Error(e.message)
            }
        }
    }

    /** One settings row for each type of click that the settings screen handles, in that order. */
    private fun loadSettingData() {
        // The settings screen matches clicks against this order, so inserting a row shifts every
        // row after it.
        val list = arrayListOf(
            SettingModel(R.drawable.ic_setting_storage, Color(0xFF1E88E5), "Ringtone Storage", "Saved ringtones are in the Ringtones folder of your phone's storage.", true),
            SettingModel(R.drawable.ic_setting_share, Color(0xFF43A047), "Share App", "Share this app with your friends", true),
            SettingModel(R.drawable.ic_setting_rate, Color(0xFFFB8C00), "Rate Us", "Tell us what you think on the store", true),
            SettingModel(R.drawable.ic_setting_feedback, Color(0xFF8E24AA), "Feedback", "Send us your feedback", true),
            SettingModel(R.drawable.ic_setting_more, Color(0xFF00897B), "More Apps", "More apps from the developer", true),
            SettingModel(R.drawable.ic_setting_privacy, Color(0xFF546E7A), "Privacy", "Your privacy options", false),
            SettingModel(R.drawable.ic_setting_version, Color(0xFF6D4C41), "Version", AppUtils.getVersionInfo(context), true),
        )
        LoadSettingDataUpdate(this, list).execute()
    }

    fun updateSnackContentColor(color: Color) {
        _snackContentColor.value = color
    }

    fun updateSnackContainerColor(color: Color) {
        _snackContainerColor.value = color
    }

    /** A tap on a card's play button: the playing card stops, any other card plays. */
    fun setMediaPlayerState(id: Int) {
        // Tapping the id that is playing stops it. Otherwise the stored ringtone with that id is
        // looked up and played, and an unknown id does nothing. E.g. while 3 plays, tapping 3
        // stops it, and tapping 5 stops 3 and starts 5.
        if (_currentlyPlayingIndex.value == id) {
            stopWithLLifeCycle()
        } else {
            viewModelScope.launch {
                // first() takes the list's current snapshot and ends the collection, so each tap
                // runs one lookup.
                repository.getRingtonesList().first().find { it.id == id }?.let { playAudio(it.id, it.name) }
            }
        }
    }

    fun playAudio(id: Int, name: String) {
        // The earlier player is released before the new one starts.
        stopMediaPlayer()
        try {
            PlayAudio(this, name, id).execute()
        } catch (e: IOException) {
            // Only an IOException is caught here; it is reported with both arguments 0.
            reportPlaybackError(0, 0)
        }
    }

    fun playDetailsAudio(name: String) {
        // The details screen's path keeps the same stop-then-load order but loads by name through
        // loadAudio.
        stopMediaPlayer()
        try {
            loadAudio(name)
        } catch (e: IOException) {
            reportPlaybackError(0, 0)
        }
    }

    fun stopMediaPlayer() {
        currentMediaPlayer?.let {
            // stop() is called only while playing, but release() always runs, so a paused or
            // prepared player is freed too.
            if (it.isPlaying) it.stop()
            it.release()
        }
        // Cleared, and the playback state reset, even when there was no player.
        currentMediaPlayer = null
        resetPlaybackState()
    }

    fun stopWithLLifeCycle() {
        stopMediaPlayer()
        Log.d("media", "stopped")
    }

    /** Follows the playing player's position until it stops. */
    suspend fun updateProgress() {
        // Polls every 100 ms on the caller's coroutine and returns once the player is gone, has
        // stopped or has no known length. A new playback needs a new call, and progress keeps its
        // last value on exit.
        while (true) {
            val player = currentMediaPlayer ?: break
            // The duration check guards the division below against zero and against the -1 that
            // MediaPlayer returns for an unknown length.
            if (!player.isPlaying || player.duration <= 0) break
            _playbackProgress.value = player.currentPosition.toFloat() / player.duration
            delay(100)
        }
    }

    fun onPlaybackStarted() = PlayDetailsStarted(this).execute()

    fun onPlaybackCompleted() = PlayDetailsStopped(this).execute()

    /** The set-as menu's option, by its index in the menu, as the operation's type. */
    fun setCurrentType(option: Int) = updateCurrentType(TYPES[option])

    /**
     * Takes any string. setCurrentType passes TYPES[option], so that option must be 0 to 5 or the
     * list throws; e.g. 2 gives ALARM.
     */
    fun updateCurrentType(type: String) {
        _currentType.value = type
    }

    /** Flips the stored favourite mark of the ringtone. */
    fun updateFavoriteStatus(model: RingtonesModel) {
        viewModelScope.launch {
            // The stored flag is flipped rather than the passed model's; the model's own flag is
            // used only when its id is not stored. E.g. stored true writes false.
            val stored = repository.getRingtonesList().first().find { it.id == model.id } ?: model
            updateFavorite(model.id, !stored.isFavorite)
        }
    }

    fun updateFavorite(id: Int, favorite: Boolean) {
        viewModelScope.launch {
            // Failures are reported, not rethrown; an uncaught exception in a launched coroutine
            // would reach the default handler and end the app.
            try {
                repository.updateFavorite(id, favorite)
            } catch (e: Exception) {
                reportFavoriteError(e)
            }
        }
    }

    /** Runs the current type's operation on the ringtone: "" on success, else the failure's message. */
    suspend fun setRingtoneType(context: Context, model: RingtonesModel, contactName: String, contactNumber: String): String {
        // The type is read when this runs, so the menu's choice must be set beforehand.
        val (success, message) = PerformRingtoneOperation(_currentType.value, context, model, contactNumber, contactName).execute()
        // The interstitial is tried whether or not the operation succeeded.
        showInterstitial(context)
        return if (success) "" else message
    }

    /** Runs the current type's operation on the ringtone and reports its message to one of the callbacks. */
    fun handleRingtoneOperation(
        context: Context,
        model: RingtonesModel,
        contactNumber: String,
        contactName: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
        onDone: () -> Unit
    ) {
        // viewModelScope runs on the main thread, so the callbacks can touch the UI; onDone always
        // follows the outcome callback, and the interstitial comes last.
        viewModelScope.launch {
            val (success, message) = PerformRingtoneOperation(_currentType.value, context, model, contactNumber, contactName).execute()
            if (success) onSuccess(message) else onFailure(message)
            onDone()
            showInterstitial(context)
        }
    }

    /**
     * Set true once and never reset in this class; the banner's consent effect is keyed on it.
     */
    private val _consentGathered = MutableStateFlow(false)
    val consentGathered: StateFlow<Boolean> = _consentGathered

    /** Asks for consent; the interstitial loads once ads may be requested. */
    fun requestConsent(activity: Activity, callback: ConsentCallback) = consentManager.gatherConsent(activity, callback)

    fun onConsentGathered() {
        _consentGathered.value = true
        // The flag is set either way, but the interstitial loads only when the consent information
        // allows ad requests.
        if (consentManager.consentInformation.canRequestAds()) loadInterstitial()
    }

    fun interstitialAd(): InterstitialAd? = adsManager.interstitialAd

    fun interstitialNull() {
        adsManager.interstitialAd = null
    }

    fun loadInterstitial() = adsManager.loadInterstitial()

    fun showBanner(activity: Activity, adView: AdView) = adsManager.showBanner(activity, adView)

    /** After an operation the interstitial shows, when one is loaded; else the next one loads. */
    private fun showInterstitial(context: Context) {
        // Only an Activity can host the full-screen ad; with any other context nothing is shown.
        if (context !is Activity) return
        // Forced onto the main dispatcher because showing the ad needs the UI thread.
        viewModelScope.launch(
            Dispatchers.Main,
            block = InterstitialAdCoroutine(this, context, {}, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun checkForUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) = appUpdateChecker.checkForUpdate(launcher)

    /** The result dialog's cancel: the operation is over, so its type goes back to the first. */
    fun setUnselectedRingtone(context: Context, selected: Boolean) {
        // When selected is true the type is left as it is.
        if (!selected) _currentType.value = TYPES[0]
    }

    /** The result dialog's rate button: the first time the in-app review, after that the developer's apps. */
    fun setRingtone(activity: Activity) {
        val prefs = preference.sharedPreferences
        // The rate_us flag becomes true on the first call, so only that call can reach the review
        // flow; later taps open the developer's store page.
        if (prefs.getBoolean("rate_us", false)) {
            openStorePage(activity, "https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_name))
        } else {
            val manager = ReviewManagerFactory.create(activity)
            // The listener runs later, so the flag below is already written even when the review
            // fails and falls back to the app's store page.
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
                else openStorePage(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            }
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so a quick second tap already sees true.
            prefs.edit().putBoolean("rate_us", true).apply()
        }
    }

    private fun openStorePage(activity: Activity, url: String) {
        try {
            // With no app able to handle the view intent, the exception is caught and a short
            // toast is shown instead of a crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No app can open the store page", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Index 0 is the default that the type starts at and returns to, and setCurrentType indexes
     * this list directly, so the list must keep the menu's order.
     */
    private companion object {
        // The set-as menu's order: Defaults (the phone's ringtone), Notification, Alarm, Contacts,
        // Download, Share.
        val TYPES = listOf("RINGTONE", "NOTIFICATION", "ALARM", "CONTACT_RINGTONE", "DOWNLOAD", "SHARE")
    }
}
