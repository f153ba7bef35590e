/*
 * Robolectric tests that drive MainActivitySam's settings screen by its visible texts and check
 * the effects. The reminder switch is checked against WorkManager's unique work and the shared
 * preferences, the share row against the connection, and the feedback form against the in-memory
 * FirebaseDatabase. openSettings must run first in each test, since it is the only place the
 * activity is set up.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.FeedBackModel
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity that
     * has not been set up yet.
     */
    private val controller = Robolectric.buildActivity(MainActivitySam::class.java)
    private val activity get() = controller.get()

    private fun openSettings(connected: Boolean = true) {
        // The permission is granted before setup, so it is already held when the activity is
        // created.
        shadowOf(controller.get().application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (connected) online()
        controller.setup()
        clickOn("settings")
        waitForText("Daily Ringtone Reminder")
    }

    @Test
    fun theReminderSwitchSchedulesAndStoresTheDailyWorkAndCancelsIt() {
        openSettings()
        val workManager = WorkManager.getInstance(activity)
        val prefs = activity.getSharedPreferences("ringtone_preferences", Context.MODE_PRIVATE)
        // single() fails the test unless exactly one work record exists under the unique name.
        fun state() = workManager.getWorkInfosForUniqueWork("daily_ringtone").get().single().state

        clickToggle()
        waitFor { state() == WorkInfo.State.ENQUEUED }
        // The default is false, so a key that was never written fails this check; the switch must
        // really store true.
        assertTrue(prefs.getBoolean("daily_ringtone_notification", false))

        clickToggle()
        waitFor { state() == WorkInfo.State.CANCELLED }
        // The default is true, so a key that was never written fails this check; the switch must
        // store false, not just leave the key out.
        assertTrue(!prefs.getBoolean("daily_ringtone_notification", true))
    }

    @Test
    fun theShareRowStartsAChooserWhenOnlineAndSaysWhyNotOffline() {
        openSettings(connected = false)
        clickOn("Share App")
        waitForText(activity.getString(R.string.no_internet))
        // The message's own timer closes it, and only then do the rows take clicks again.
        waitFor { activity.getString(R.string.no_internet) !in screenTexts() }

        online()
        clickOn("Share App")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    }

    @Test
    fun aSentFeedbackIsKeptByTheDatabase() {
        openSettings()
        clickOn("Feedback")
        typeText("Lovely tones")
        clickOn("Submit")
        waitForText("Thanks for your feedback!")
        // getValue fails if nothing was ever pushed under feedback, and last() takes the newest
        // value pushed there.
        val kept = FirebaseDatabase.getInstance().values.getValue("feedback").last() as FeedBackModel
        assertEquals("Lovely tones", kept.feedBackText)
    }
}
