/*
 * Covers the View-based screens: the splash that opens SamHomeActivity and finishes, and the home
 * activity's bottom navigation. The navigation keeps three fragments tagged 1, 2 and 3 and shows
 * only the selected one. The tests also check that a home row plays a tone through the player read
 * from MediaPlayerHolder, that playback pauses while another tab is shown and resumes back on
 * home, that tapping the row opens SamRingtoneSetter with its position, and that back needs two
 * presses before the process is killed.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.os.Process
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.apputils.SamSplashScreen
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter.SamRingtoneSetter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.media.MediaPlayerHolder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OlderHomeScreensTest {
    @Test
    fun theSplashStartsTheHomeScreenAndFinishes() {
        val splash = Robolectric.buildActivity(SamSplashScreen::class.java).setup().get()
        assertEquals(SamHomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aRecreatedHomeKeepsOneFragmentPerTabAndLeavesTheShownTabOnSwitching() {
        val controller = Robolectric.buildActivity(SamHomeActivity::class.java).setup()
        // Selecting a non-home tab before recreating puts all three tabs through the recreate
        // path.
        controller.get().findViewById<BottomNavigationView>(R.id.navigationView)!!.selectedItemId = R.id.moreApps
        idle()
        val home = controller.recreate().get()
        // Exactly three fragments after recreate means the restored ones were reused rather than
        // joined by new copies.
        assertEquals(3, home.supportFragmentManager.fragments.size)
        home.findViewById<BottomNavigationView>(R.id.navigationView)!!.selectedItemId = R.id.home
        idle()
        // Lists the tags whose fragment is not hidden; only the home fragment may be visible.
        assertEquals(listOf("1"), listOf("1", "2", "3").filter { !home.supportFragmentManager.findFragmentByTag(it)!!.isHidden })
    }

    @Test
    fun homeRowsPlayAndOpenTheSetterEachTabShowsItsFragmentAloneAndASecondBackExits() {
        val home = Robolectric.buildActivity(SamHomeActivity::class.java).setup().get()
        assertFalse(home.supportActionBar!!.isShowing)
        val tabs = home.findViewById<BottomNavigationView>(R.id.navigationView)!!
        fun shown() = listOf("1", "2", "3").filter { !home.supportFragmentManager.findFragmentByTag(it)!!.isHidden }

        // A 1000 ms duration lets the shadow player prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The first child of fragment 1's root holds the rows, and child 1 is the second row.
        val rows = (home.supportFragmentManager.findFragmentByTag("1")!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        rows.getChildAt(1).findViewById<View>(R.id.ringtonePlay).performClick()
        val player = MediaPlayerHolder.mediaPlayer
        assertTrue(player.isPlaying)

        assertEquals(listOf("1"), shown())
        tabs.selectedItemId = R.id.moreApps
        idle()
        assertEquals(listOf("2"), shown())
        // Leaving home pauses the tone; returning home later resumes it.
        assertFalse(player.isPlaying)
        tabs.selectedItemId = R.id.setting
        idle()
        assertEquals(listOf("3"), shown())
        tabs.selectedItemId = R.id.home
        idle()
        assertEquals(listOf("1"), shown())
        assertTrue(player.isPlaying)

        // Clicking the row itself, not its play button, stops the tone and starts the setter with
        // ringPos 1, that row's position.
        rows.getChildAt(1).performClick()
        assertFalse(player.isPlaying)
        val setter = shadowOf(home).nextStartedActivity
        assertEquals(SamRingtoneSetter::class.java.name, setter.component!!.className)
        assertEquals(1, setter.getIntExtra("ringPos", -1))

        // The first back press only shows the toast; the second kills the process, which
        // ShadowProcess records.
        home.onBackPressed()
        assertEquals("Press Back again to Exit", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        home.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
