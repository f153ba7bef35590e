/*
 * Covers the daily ringtone notification and the ringtoneId extra that opens a tone's details. The
 * first test runs RingtoneWorker through WorkManager once the main activity has seeded the list,
 * then checks the notification text and the activity its tap opens. The second test launches the
 * activity with ringtoneId 3, checks the details screen and its play control, and checks that back
 * returns to the home list.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.RingtoneNotifier
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon.RingtoneWorker
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class DailyRingtoneTest {
    @Test
    fun theWorkerFromTheApplicationsFactoryPostsTheDaysRingtone() {
        // Starting the activity and waiting for Chime ensures the seeded tones exist before the
        // worker picks one.
        Robolectric.buildActivity(MainActivitySam::class.java).setup()
        waitForText("Chime")
        val app = RuntimeEnvironment.getApplication()
        val request = OneTimeWorkRequest.Builder(RingtoneWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // getWorkInfoById returns a future; polling its state until SUCCEEDED waits out the
        // worker's background run.
        waitFor { workManager.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The expected tone is day of year mod 3 into Beep, Bell, Chime; for example, day 100
        // gives 100 % 3 = 1, so Bell.
        val day = listOf("Beep", "Bell", "Chime")[Calendar.getInstance()[Calendar.DAY_OF_YEAR] % 3]
        assertTrue(notification.extras.getString("android.text")!!.contains(day))

        // Its tap opens the main screen with that ringtone, also after another ringtone's notification.
        RingtoneNotifier.showRingtoneNotification(app, "Other", (listOf("Beep", "Bell", "Chime").indexOf(day) + 1) % 3 + 1)
        // The second notification uses the day's id plus one, wrapped into 1..3, so it is always
        // another tone; for example, Bell 2 gives 3. The first notification's intent must still
        // carry the day's id.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivitySam::class.java.name, opened.component!!.className)
        // Ids are list position plus one: Beep 1, Bell 2, Chime 3.
        assertEquals(listOf("Beep", "Bell", "Chime").indexOf(day) + 1, opened.getIntExtra("ringtoneId", -1))
    }

    @Test
    fun theRingtoneIdExtraOpensThatRingtonesDetailsAndBackReturnsHome() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivitySam::class.java).putExtra("ringtoneId", 3)
        // ringtoneId 3 is Chime, so its details open instead of the home list.
        val activity = Robolectric.buildActivity(MainActivitySam::class.java, intent).setup().get()
        waitForText("SET AS")
        val texts = screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Chime", "Duration : 0:00", "Defaults")))
        // Bell's absence shows that the home list is not on screen behind the details.
        assertTrue("Bell" !in texts)

        // Its play circle plays and stops the tone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val viewModel = ViewModelProvider(activity)[RingtonesViewModelSam::class.java]
        clickOn("play")
        // Playback starts asynchronously, so wait for isPlaying; the second tap must stop it and
        // clear currentMediaPlayer.
        waitFor { viewModel.isPlaying.value }
        clickOn("play")
        assertTrue(!viewModel.isPlaying.value && viewModel.currentMediaPlayer == null)

        // Back from the details must return to the home list, where Bell shows again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForText("Bell")
    }
}
