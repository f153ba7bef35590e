/*
 * Drives the Bell card's Contacts, Download and Share items on the main screen and checks each
 * result outside the app: a contact's custom ringtone, a MediaStore audio row, and a chooser
 * intent carrying a content URI. Each test gets a fresh activity through the field initializer and
 * waits for the seeded list before tapping.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactDownloadShareTest {
    /**
     * JUnit creates a new instance for every test method, so each test starts with its own
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivitySam::class.java).setup().get()

    private fun tap(item: String) {
        // Waiting for Chime ensures the list has loaded before Bell's card is expanded and the
        // item tapped.
        waitForText("Chime")
        clickOn("Bell")
        clickOn(item)
    }

    @Test
    fun aPickedContactGetsTheToneAsItsCustomRingtone() {
        // Registers the fake under the contacts authority, so both the picked data URI and the
        // ringtone update reach it.
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        tap("Contacts")

        // The contact picker is started for a result; the test answers it with a data URI that the
        // fake resolves to Ann, +100.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))
        waitForText("Success")

        val (contact, values) = FakeContactsProvider.updates.single()
        // The third path segment of the updated contact URI must be the lookup key the fake
        // returned for +100.
        assertEquals("ann", contact.pathSegments[2])
        // CUSTOM_RINGTONE holds a content URI, and the row it points at must have the title Bell.
        val tone = Uri.parse(values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
        assertEquals("Bell", title(tone, MediaStore.MediaColumns.TITLE))
    }

    @Test
    fun aDownloadLeavesTheToneInTheSharedRingtonesFolder() {
        tap("Download")
        waitForText("Success")
        activity.contentResolver.query(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("Bell.wav", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)))
            // The tone must sit in the Ringtones subfolder of the shared ringtones directory.
            assertEquals(Environment.DIRECTORY_RINGTONES + "/Ringtones", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)))
        }
    }

    @Test
    fun aShareStartsAChooserHoldingAContentUriOfTheTone() {
        // Clears FileProvider's cached roots, so the share URI resolves against this test's
        // folders.
        forgetFileProviderRoots()
        tap("Share")
        // The chooser starts only after background work, so poll for it rather than read it at
        // once.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        // Equal byte counts for the asset and the stream opened from the URI show that the URI
        // serves the whole tone.
        assertEquals(activity.assets.open("ringtones/Bell.wav").readBytes().size, activity.contentResolver.openInputStream(stream)!!.readBytes().size)
    }

    /**
     * Reads one column of the first row at uri; getColumnIndexOrThrow fails the test when the
     * column is absent.
     */
    private fun title(uri: Uri, column: String): String =
        activity.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(column))
        }
}
