/*
 * Checks that WorkManager was configured with the application's own worker factory, and that the
 * main screen shows its home, favorites and settings labels.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationHandsItsWorkerFactoryToWorkManagerAndTheMainScreenComposes() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val workManager = WorkManagerImpl.getInstance(app)
        // assertSame needs the very same instance, not just an equal one.
        assertSame(app.worker, workManager.configuration.workerFactory)

        Robolectric.buildActivity(MainActivitySam::class.java).setup()
        val texts = screenTexts()
        // The message lists the texts that were on screen when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("home", "favorites", "settings")))
    }
}
