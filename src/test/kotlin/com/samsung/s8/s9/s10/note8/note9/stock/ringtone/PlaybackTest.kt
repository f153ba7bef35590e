/*
 * Checks the main screen's play buttons against the view model's playing index. A play shows Stop,
 * another card's play switches tones, and both Stop and pausing the activity reset the index to
 * -1.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import androidx.lifecycle.ViewModelProvider
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @Test
    fun playButtonPlaysThatToneShowsStopAndATapStopsIt() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val controller = Robolectric.buildActivity(MainActivitySam::class.java).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity)[RingtonesViewModelSam::class.java]
        waitForText("Chime")

        // Occurrence 1 is Bell's button, so the index holds its id 2.
        clickOn("Play", 1)
        waitForText("Stop")
        assertEquals(2, viewModel.currentlyPlayingIndex.value)
        assertTrue(viewModel.isPlaying.value && viewModel.currentMediaPlayer!!.isPlaying)

        // Another card's button switches to its tone.
        clickOn("Play", 1)
        waitFor { viewModel.currentlyPlayingIndex.value == 3 }

        clickOn("Stop")
        // -1 means nothing is playing, and no card shows Stop.
        assertEquals(-1, viewModel.currentlyPlayingIndex.value)
        assertTrue("Stop" !in screenTexts())

        // Leaving the screen stops the tone too.
        clickOn("Play", 0)
        waitForText("Stop")
        // pause() moves the activity to the paused state; idling lets the stop it triggers run.
        controller.pause()
        idle()
        assertEquals(-1, viewModel.currentlyPlayingIndex.value)
    }
}
