/*
 * A ContentProvider for tests, registered under the contacts authority. phone_lookup queries match
 * Ann only for +100, and any other query returns her phone row. Every update is appended to the
 * shared updates list, so tests can assert on it.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract

/** The contacts provider of one contact, Ann (+100), as the picker and the ringtone update use it. */
class FakeContactsProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // updates lives in the companion object, so it is cleared on each provider creation to
        // avoid carrying rows over between tests in one JVM.
        updates.clear()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        if (uri.pathSegments.first() == "phone_lookup") {
            MatrixCursor(arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY)).apply {
                // Any other number yields an empty cursor, a lookup with no match.
                if (uri.lastPathSegment == "+100") addRow(arrayOf<Any>(7, "ann"))
            }
        } else {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)).apply {
                addRow(arrayOf<Any>("+100", "Ann"))
            }
        }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // values!! fails the test when an update arrives without values; returning 1 reports one
        // changed row.
        updates += uri to values!!
        return 1
    }

    /**
     * The tested flows do not type, insert or delete, so these return null or 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        val updates = mutableListOf<Pair<Uri, ContentValues>>()
    }
}
