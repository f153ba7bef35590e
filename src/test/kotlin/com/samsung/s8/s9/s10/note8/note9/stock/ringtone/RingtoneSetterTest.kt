/*
 * Tests SamRingtoneSetter, opened with ringPos 1, whose buttons set the tone as default ringtone,
 * give it to a picked contact, or share it. Results are read back through the content resolver.
 * The default ringtone URI and the contact update that FakeContactsProvider records must both
 * point at a MediaStore row named Chime.mp3, and sharing must start a chooser for a result.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter.SamRingtoneSetter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtoneSetterTest {
    /**
     * JUnit makes one instance per test method, so each test builds its own setter.
     */
    private val setter = Robolectric.buildActivity(
        SamRingtoneSetter::class.java,
        Intent(RuntimeEnvironment.getApplication(), SamRingtoneSetter::class.java).putExtra("ringPos", 1)
    ).setup().get()

    /**
     * Clicks a view by id and idles the main looper, so posted work finishes before the
     * assertions.
     */
    private fun tap(id: Int) {
        setter.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Reads DISPLAY_NAME from the first row at the URI; a missing column fails the test.
     */
    private fun displayName(uri: Uri): String = setter.contentResolver.query(uri, null, null, null, null)!!.use {
        it.moveToFirst()
        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun withAccessTheToneBecomesTheDefaultRingtone() {
        assertEquals("Chime", setter.title)
        tap(R.id.setRingtone)
        val uri = RingtoneManager.getActualDefaultRingtoneUri(setter, RingtoneManager.TYPE_RINGTONE)
        assertEquals("Chime.mp3", displayName(uri!!))
    }

    @Test
    fun aPickedContactGetsTheToneAsItsCustomRingtone() {
        Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        // Both contact permissions are granted up front, so the setter goes straight to the
        // picker.
        shadowOf(setter.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        tap(R.id.setContact)

        val pick = shadowOf(setter).nextStartedActivityForResult
        // 1025 is the request code the picker is started with.
        assertEquals(1025, pick.requestCode)
        shadowOf(setter).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/1")))

        // last() is used because several updates may have been recorded.
        val (contact, values) = FakeContactsProvider.updates.last()
        assertEquals("ann", contact.pathSegments[2])
        // The update must change only CUSTOM_RINGTONE and no other contact column.
        assertEquals(setOf(ContactsContract.Contacts.CUSTOM_RINGTONE), values.keySet())
        assertEquals("Chime.mp3", displayName(Uri.parse(values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))))
    }

    @Test
    fun shareStartsAChooser() {
        // Clears FileProvider's cached roots, so the shared URI resolves against this test's
        // folders.
        forgetFileProviderRoots()
        tap(R.id.setShare)
        val share = shadowOf(setter).nextStartedActivityForResult
        // Share is started for a result with request code 1027.
        assertEquals(1027, share.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, share.intent.action)
    }
}
