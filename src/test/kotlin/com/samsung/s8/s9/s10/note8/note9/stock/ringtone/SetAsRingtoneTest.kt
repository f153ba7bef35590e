/*
 * Checks the Defaults item of the first card's menu in two write-settings states. With access and
 * a network, the tone becomes the default ringtone, the interstitial shows once, and the done
 * dialog's Rate us launches one review and closes the dialog. Without access, the system
 * write-settings screen is requested for the app's package, and the rationale appears after the
 * user returns.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.app.Activity
import android.app.AppOpsManager
import android.media.RingtoneManager
import android.os.Process
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManager
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetAsRingtoneTest {
    /**
     * Each test builds its own activity, since JUnit makes one instance per test method.
     */
    private val activity = Robolectric.buildActivity(MainActivitySam::class.java).setup().get()

    private fun expandFirstCard() {
        // Waiting for Chime ensures the list has loaded before Beep, the first card, is expanded.
        waitForText("Chime")
        clickOn("Beep")
    }

    @Test
    fun withAccessTheToneBecomesTheDefaultRingtoneAndTheDoneDialogRates() {
        online()
        expandFirstCard()
        clickOn("Defaults")
        waitForText("Success")

        val uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        assertNotNull(uri)
        // Reads the title column of the row the default ringtone URI points at, which must be
        // Beep.
        assertEquals("Beep", activity.contentResolver.query(uri!!, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow("title"))
        })

        // The interstitial shows once the operation ends.
        assertEquals(1, ViewModelProvider(activity)[RingtonesViewModelSam::class.java].interstitialAd()!!.shows)

        clickOn("Rate us")
        // ReviewManager.launches counts started review flows; exactly one is expected.
        assertEquals(1, ReviewManager.launches)
        // Success gone from the screen shows the dialog closed after rating.
        assertTrue("Success" !in screenTexts())
    }

    @Test
    fun withoutAccessTheWriteSettingsScreenOpensAndItsRationaleFollowsOnReturn() {
        val appOps = activity.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED for WRITE_SETTINGS leaves the app without access to system settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        expandFirstCard()
        clickOn("Defaults")

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        // The package data URI makes the settings screen open for this app.
        assertEquals("package:" + activity.packageName, request.intent.dataString)

        // Returning with RESULT_CANCELED and no data leaves access missing, which leads to the
        // modify system settings rationale.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        waitForText(activity.getString(R.string.modify_system_settings))
    }
}
