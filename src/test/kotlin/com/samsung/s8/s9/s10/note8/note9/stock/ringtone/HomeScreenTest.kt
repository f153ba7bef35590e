/*
 * Checks that the home list shows the seeded tones and how card expansion works. A tapped card
 * shows its five set-as items, another card's tap moves them, and its Expand arrow closes them.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun homeListsTheSeededTonesAndATappedCardShowsItsSetAsItems() {
        Robolectric.buildActivity(MainActivitySam::class.java).setup()
        waitForText("Chime")
        assertTrue(screenTexts().containsAll(listOf("Beep", "Bell", "Chime")))

        clickOn("Beep")
        val menu = listOf("Defaults", "Alarm", "Contacts", "Download", "Share")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(menu))

        // Each item shows its title twice: on its button and beside it. Another card's tap closes
        // the open one; its arrow closes it again.
        assertEquals(2, screenTexts().count { it == "Share" })
        clickOn("Bell")
        val texts = screenTexts()
        assertEquals(2, texts.count { it == "Share" })
        // indexOf takes the first match, so Share falling between Bell and Chime places the items
        // under Bell's card.
        assertTrue(texts.indexOf("Share") in texts.indexOf("Bell")..texts.indexOf("Chime"))
        // Occurrence 1 is the second card's arrow, Bell's.
        clickOn("Expand", 1)
        assertTrue(screenTexts().none { it == "Share" })
    }
}
