/*
 * Robolectric tests of SamSetSystemRingtone's list of default sounds, using tones inserted into
 * the MediaStore. The first test taps row 1, feeds the picker's result back, and checks both the
 * alarm default and that row's subtitle. The second denies write-settings access, so a tap on row
 * 2 first opens the settings screen; the picker is expected once access is granted and that screen
 * returns.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.os.Process
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.systemringtone.SamSetSystemRingtone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SystemRingtoneTest {
    @Test
    fun aTonePickedForTheAlarmRowBecomesTheDefaultAlarmAndShowsInThatRow() {
        val app = RuntimeEnvironment.getApplication()
        // Every MediaPlayer source gets a 1000 ms duration and no preparation delay, since
        // Robolectric's shadow rejects a source it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Inserts an audio row with only a title and returns its content uri; the !! fails the
        // test if the insert gives null.
        fun tone(title: String) = app.contentResolver.insert(
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            ContentValues().apply { put(MediaStore.MediaColumns.TITLE, title) }
        )!!
        // The old default gives row 1 a known subtitle, so the check after the pick can show that
        // it changed.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM, tone("Old alarm"))
        val picked = tone("Morning")

        val screen = Robolectric.buildActivity(SamSetSystemRingtone::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun subtitle(row: Int) = rows.getChildAt(row).findViewById<TextView>(R.id.settingSubtitle).text.toString()
        assertEquals("Old alarm", subtitle(1))

        rows.getChildAt(1).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1026, request.requestCode)
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, request.intent.action)

        // Answers the request as the picker would, with RESULT_OK and the chosen uri in
        // EXTRA_RINGTONE_PICKED_URI.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        idle()
        assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        assertEquals("Morning", subtitle(1))
    }

    @Test
    fun withoutAccessTheTappedRowsPickerOpensOnReturnFromTheSettingsScreen() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION,
            app.contentResolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), ContentValues())!!)
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // MODE_ERRORED denies WRITE_SETTINGS to this app, so the tap is expected to lead to the
        // settings screen rather than to the picker.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val screen = Robolectric.buildActivity(SamSetSystemRingtone::class.java).setup().get()

        screen.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(2).performClick()
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(1023, settings.requestCode)

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The result is RESULT_CANCELED with no data, so the test expects the picker to open from
        // the regained access alone.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1028, shadowOf(screen).nextStartedActivityForResult.requestCode)
    }
}
