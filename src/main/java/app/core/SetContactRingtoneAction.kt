/*
 * Assigns a custom ringtone to the contact whose phone number matches, running on the IO
 * dispatcher and returning a success flag with a user-facing message. It looks the number up
 * through PhoneLookup, takes the first matching row and builds a lookup URI from it. It then saves
 * the audio through RingtoneMediaStore and writes that audio URI into the contact's
 * CUSTOM_RINGTONE column. Failures, including thrown exceptions, come back as a false result
 * instead of propagating.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetContactRingtoneAction(
    private val phoneNumber: String,
    private val context: Context,
    private val ringtone: RingtonesModel,
    private val label: String
) {
    /**
     *
     * @return whether the operation succeeded and a message describing the result
     */
    suspend operator fun invoke(): Pair<Boolean, String> = withContext(Dispatchers.IO) {

        // The number goes in as an encoded path segment of the filter URI, and the provider
        // returns the contacts whose numbers match it.
        val contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phoneNumber)
        val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY)

        try {
            val cursor: Cursor = context.contentResolver.query(contactUri, projection, null, null, null)
                //TODO("add string in res")
                ?: return@withContext Pair(false, "Failed to query contacts.")

            cursor.use {
                // Ensure that the cursor has data
                if (it.moveToFirst()) {
                    // Only the first matching row is used, so a number shared by several contacts
                    // sets the ringtone on just one of them.
                    val contactIdIndex = it.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID)
                    val lookupKeyIndex = it.getColumnIndexOrThrow(ContactsContract.PhoneLookup.LOOKUP_KEY)

                    val contactId = it.getLong(contactIdIndex)
                    val lookupKey = it.getString(lookupKeyIndex)
                    // A lookup URI keeps resolving to the contact even if its row id changes, and
                    // it is the target of the update below.
                    val appUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)

                    // Build the URI for the contact's ringtone
                    val (audioUri, message) = RingtoneMediaStore.save(context, "Ringtones", ringtone)

                    // The audio is saved only after a contact has matched; if either URI is null
                    // the message from save is returned, even when only the contact URI is
                    // missing.
                    if (audioUri != null && appUri != null) {
                        val values = ContentValues().apply {
                            put(ContactsContract.Contacts.CUSTOM_RINGTONE, audioUri.toString())
                        }

                        // update returns the number of affected rows, and zero falls through to
                        // the failure message.
                        val rowsUpdated = context.contentResolver.update(appUri, values, null, null)
                        // Success result
                        if (rowsUpdated > 0) {
                            Pair(
                                true,
                                context.getString(R.string.set_contact_message, ringtone.showName, label)
                            )
                        }
                        // Error assigning the ringtone to the contact
                        else {
                            //TODO("add string in res")
                            Pair(false, "Failed to assign ringtone to contact. Please try again. :(")
                        }
                    } else {
                        Pair(false, message)
                    }
                }
                // Cursor can not read any thing
                else {
                    //TODO("add string in res")
                    Pair(false, "No contacts found.")
                }
            }
        }
        catch (ex: Exception) {
            // Catches anything thrown, such as a SecurityException when contacts permission is
            // missing or an IllegalArgumentException from getColumnIndexOrThrow, and reports its
            // message.
            Log.e("SetContactRingtone", "Failed to set ringtone for contact: ${ex.message}")
            //TODO("add string in res")
            Pair(
                false, "Failed to assign ringtone to contact :(. Error : ${ex.message ?: "Unknown error"}"
            )
        }
    }
}
