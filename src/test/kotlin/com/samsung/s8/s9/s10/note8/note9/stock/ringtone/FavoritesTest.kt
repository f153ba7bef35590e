/*
 * Checks the favourite heart on the home list. A tap marks Bell in the view model's list and shows
 * Bell on the favorites route, and a tap there removes it.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import androidx.lifecycle.ViewModelProvider
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @Test
    fun aTappedHeartIsStoredAndListedOnTheFavouritesRouteAndASecondTapRemovesIt() {
        val activity = Robolectric.buildActivity(MainActivitySam::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RingtonesViewModelSam::class.java]
        // first() takes a single emission of ringtoneList, a snapshot that is filtered to
        // favourite names.
        fun favourites() = runBlocking { viewModel.ringtoneList.first() }.filter { it.isFavorite }.map { it.showName }
        waitForText("Chime")

        // Occurrence 1 is the second heart in screen order, Bell's card.
        clickOn("Favorite", 1)
        waitFor { favourites() == listOf("Bell") }

        clickOn("favorites")
        waitForText("Bell")
        assertFalse("Beep" in screenTexts())

        // Bell's heart is the only one on the favorites route, hence occurrence 0.
        clickOn("Favorite")
        waitFor { "Bell" !in screenTexts() }
        // Both the screen and the stored list must have lost Bell.
        assertEquals(emptyList<String>(), favourites())
    }
}
