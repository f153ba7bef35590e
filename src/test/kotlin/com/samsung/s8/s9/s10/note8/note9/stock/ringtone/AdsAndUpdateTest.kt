/*
 * Builds the main activity under Robolectric and checks two start-up effects. First, consent
 * information is requested, exactly one banner AdView has loaded and the view model holds an
 * interstitial. Second, an available app update starts one update flow, and a downloaded install
 * state brings up a restart card that completes the update. Counters such as requests, loadCount
 * and flowsStarted are read back after polling the screen with waitFor and waitForText.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.inject.ApplicationComponentImpl
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.ump.UserMessagingPlatform
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsAndUpdateTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Walks the view tree depth first and collects every AdView, so a banner nested in any layout
     * is found; a ViewGroup without children adds nothing.
     */
    private fun adViews(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theMainScreenRequestsConsentLoadsTheBannerAndAnInterstitial() {
        val activity = Robolectric.buildActivity(MainActivitySam::class.java).setup().get()
        // The banner may not exist right after setup, so poll until an AdView appears before
        // asserting.
        waitFor { adViews(activity.window.decorView).isNotEmpty() }

        assertTrue(UserMessagingPlatform.getConsentInformation(app).requests >= 1)
        // single() also fails when more than one banner is in the tree.
        assertTrue(adViews(activity.window.decorView).single().loadCount >= 1)
        assertNotNull(ViewModelProvider(activity)[RingtonesViewModelSam::class.java].interstitialAd())
    }

    @Test
    fun anAvailableUpdateDownloadsAndItsRestartCardCompletesIt() {
        // The update state is set on this instance before the activity is built, and flowsStarted
        // is read from it, so the test relies on the app getting this same manager from its
        // component.
        val updates = (app.generatedComponent() as ApplicationComponentImpl).appUpdateManagerProvider.get() as AppUpdateManager
        updates.setUpdateAvailable()
        Robolectric.buildActivity(MainActivitySam::class.java).setup()
        waitFor { updates.flowsStarted == 1 }

        // A DOWNLOADED state with 100 of 100 bytes is what brings up the App install card with its
        // Restart action.
        updates.publish(InstallState(InstallStatus.DOWNLOADED, 100, 100))
        waitForText("App install")
        clickOn("Restart")
        assertTrue(updates.completed)
        // Still one flow after the restart shows that completing the install did not start a
        // second update flow.
        assertEquals(1, updates.flowsStarted)
    }
}
