/*
 * Shows one ringtone, chosen by the "ringPos" extra, from SamRingtoneArray's parallel name and
 * raw-audio arrays. It plays a preview and copies that audio out of the app to set it as the
 * default ringtone, notification or alarm, assign it to a contact, save it as a download or share
 * it. Below API 29 the copies are plain files under the public Ringtones directory, registered in
 * MediaStore through the DATA column; from API 29 a MediaStore row with RELATIVE_PATH is inserted
 * and the bytes are streamed into its URI. Click handlers record pendingType before checking the
 * write-settings, storage and contact permissions, so that onActivityResult can resume the same
 * action when the user comes back from the settings screen (request code 1023). After most actions
 * showAd chooses at random between an interstitial and the in-app review, gated by network state,
 * adsShownCount, canShowAds and a SharedPreferences counter that applyRatingCount raises.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.SamRingtoneArray
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.rating.RateUsHelper
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.AdsLoader
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.formatDuration
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.getDuration
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

@Suppress("DEPRECATION")
class SamRingtoneSetter : AppCompatActivity(), View.OnClickListener {

    /**
     * Play/pause button; onClick, resetPlayer and onStop swap its background and icon to match
     * isStopped. onStop checks isInitialized before touching it.
     */
    private lateinit var playMusic: ImageView
    private lateinit var setRingtone: LinearLayout
    private lateinit var setAlarm: LinearLayout
    private lateinit var setNotification: LinearLayout
    private lateinit var setContact: LinearLayout
    private lateinit var setDownload: LinearLayout
    private lateinit var setShare: LinearLayout
    /**
     * Stays null until the MobileAds.initialize callback in onCreate creates it; showAd and
     * onBackPressed skip ads while it is null.
     */
    private var adsLoader: AdsLoader? = null
    /**
     * Holds only the latest dialog: each showLoading replaces the reference, and hideLoading
     * dismisses only the dialog it currently points to.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Counts interstitials that showAd started in this activity instance. showAd shows one only
     * while the count is 0, 1 or 2, so it shows at most three.
     */
    private var adsShownCount = 0
    /**
     * The initial instance is never prepared; each press of play replaces it with
     * MediaPlayer.create for the current position.
     */
    private var mediaPlayer = MediaPlayer()
    /**
     * True while no preview is playing; it decides whether a press on the play button starts or
     * stops playback, and whether resetPlayer and onStop touch the player.
     */
    private var isStopped = true
    /**
     * Set to false once showAd starts an interstitial or the review flow; nothing in this class
     * sets it back to true, so onBackPressed shows no further ad for the rest of this activity
     * instance.
     */
    private var canShowAds = true

    /**
     * Index into SamRingtoneArray.RingtoneName and RingtoneAudio. Delegates.notNull throws if it
     * is read before onCreate assigns it from the intent.
     */
    internal var position: Int by Delegates.notNull()

    /**
     * Built with the activity at construction; used only when the rate_us menu item is chosen
     * while online.
     */
    private var rateUsHelper = RateUsHelper(this)

    //  Snack Bar color which style to display
    private fun showSnackbar(view: View, text: String, color: Int) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        val sbView = snackbar.view
        // The color argument is a string resource id, not a color id: Color.parseColor reads the
        // string it names, so the string must hold a form such as #RRGGBB or a color name, or
        // parseColor throws IllegalArgumentException.
        sbView.setBackgroundColor(Color.parseColor(getString(color)))
        // Reaches into the Material snackbar layout by its snackbar_text id so the message text
        // can be made white on the colored background.
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        snackbar.show()
    }

    //  Sound type the user picked; 5 means a contact ringtone
    internal var pendingType = RingtoneManager.TYPE_RINGTONE

    //  Copy the ringtone to shared storage and set it as default sound (before Android 10)
    private fun saveRingtone(position: Int, type: Int, message: String, directory: String) {
        // Does nothing on API 29 and above; setDefaultSound calls saveRingtoneQ there instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir =
                File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)}/${this.getString(
                        R.string.app_name
                    )}/$directory"
                )
            // The mkdirs result is not checked; if the folder can't be made, the file steps below
            // throw or fail.
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The file name is the ringtone title plus ".mp3", so a title "Bells" gives
            // "Bells.mp3" under Ringtones/<app name>/<directory>. An older copy with that name is
            // deleted first, so the copy always starts from an empty file.
            val path = "${SamRingtoneArray.RingtoneName[position]}.mp3"
            val file = File(dir, path)
            if (file.exists())
                file.delete()
            file.createNewFile()

            // Copies the raw resource in 4096-byte chunks until read returns -1; the <= 0 test
            // also stops on 0. A 10,000-byte resource is written as 4096, 4096 and 1808 bytes.
            try {
                val resources = this.applicationContext.resources
                val inputStream = resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                val fileOutputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read <= 0) break
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                // A failed copy shows a toast and then goes on to the MediaStore step below with
                // whatever bytes were written.
                e.printStackTrace()
                Toast.makeText(this, "Failed to copy the ringtone: ${e.message}", Toast.LENGTH_LONG).show()
            }

            // DATA points MediaStore at the file already written on disk; SIZE is taken after the
            // copy, so it holds the bytes actually written.
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            values.put(MediaStore.MediaColumns.TITLE, SamRingtoneArray.RingtoneName[position])
            values.put(MediaStore.MediaColumns.SIZE, file.length())
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            // Only the flag for the chosen type is set; a type other than these three adds no IS_*
            // flag.
            when (type) {
                RingtoneManager.TYPE_RINGTONE -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                RingtoneManager.TYPE_NOTIFICATION -> values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                RingtoneManager.TYPE_ALARM -> values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }

            try {
                // getContentUriForPath picks the internal or external audio table from the file's
                // path.
                val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                // Removes any earlier MediaStore row for the same path, so setting the same
                // ringtone twice does not leave two rows for one file.
                this.contentResolver.delete(
                    uri!!,
                    MediaStore.MediaColumns.DATA + "=\"" + file.absolutePath + "\"",
                    null
                )
                // The URI from this insert is the one passed to RingtoneManager below.
                val newUri = this.contentResolver.insert(uri, values)
                this.contentResolver.insert(
                    MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!,
                    values
                )
                // Needs the WRITE_SETTINGS access that setDefaultSound checked before calling
                // here.
                RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri)

                //  Successfully set as app Option
                val view: View = findViewById(android.R.id.content)
                // The message is appended to the title, so "Bells" with "set as Ringtone" shows
                // "Bells set as Ringtone".
                val setSuccess = "${SamRingtoneArray.RingtoneName[position]} $message"
                showSnackbar(view,setSuccess, R.string.green)
            } catch (e: NullPointerException) {
                //  Error Occur
                val view: View = findViewById(android.R.id.content)
                // Only NullPointerException and IOException are caught here; any other exception
                // propagates to the caller.
                showSnackbar(view,"Sorry Ringtone not set Try Again",R.string.red)

            } catch (e: IOException) {
                //  Error Occur
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view,"Sorry Ringtone not set Try Again",R.string.red)
            }
        }
    }

    //  Write the ringtone through MediaStore and set it as default sound (Android 10 and later)
    private fun saveRingtoneQ(position: Int, type: Int, message: String, directory: String) {
        // Does nothing below API 29; setDefaultSound calls saveRingtone there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val path = "${SamRingtoneArray.RingtoneName[position]}.mp3"
            val values = ContentValues()
            // Unlike saveRingtone, TITLE here includes the ".mp3" extension.
            values.put(MediaStore.MediaColumns.TITLE, path)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            // RELATIVE_PATH takes the place of the DATA column: MediaStore places the file at, for
            // example, Ringtones/<app name>/Notification on the primary volume.
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_RINGTONES + "/" + getString(R.string.app_name) + "/" + directory
            )
            when (type) {
                RingtoneManager.TYPE_RINGTONE -> values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                RingtoneManager.TYPE_NOTIFICATION -> values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                RingtoneManager.TYPE_ALARM -> values.put(MediaStore.Audio.Media.IS_ALARM, true)
            }
            // insert creates the row before any bytes exist; the stream below fills the file
            // behind that URI.
            val uri = contentResolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
            // use closes the output stream when the block ends; the copy loop stops when read
            // returns -1.
            contentResolver.openOutputStream(uri!!).use { outputStream ->
                val inputStream = applicationContext.resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    outputStream?.write(buffer, 0, read)
                }
                outputStream?.flush()
                inputStream.close()
                outputStream?.close()
            }

            try {
                // Sets the new row's URI as the system default for the type, which needs the
                // write-settings access checked in setDefaultSound.
                RingtoneManager.setActualDefaultRingtoneUri(this, type, uri)
                val view: View = findViewById(android.R.id.content)
                val setSuccess = "${SamRingtoneArray.RingtoneName[position]} $message"
                showSnackbar(view, setSuccess, R.string.green)
            } catch (e: NullPointerException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone not set Try Again", R.string.red)
            } catch (e: IOException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone not set Try Again", R.string.red)
            }
        }
    }

    //  Set the ringtone as default sound of the given type, asking for the needed permissions first
    internal fun setDefaultSound(position: Int, type: Int, message: String, directory: String) {
        // The rating counter is raised before any permission check, so a tap that ends at the
        // settings screen still counts.
        applyRatingCount()
        // Stops any preview first so playback does not continue while the sound is copied.
        resetPlayer()
        val sdk = Build.VERSION.SDK_INT
        // Takes one of three routes by API level. Below 23 it saves at once, since runtime
        // permissions do not apply there. From 23 to 28 it needs write-settings and storage. From
        // 29 it needs write-settings only, because saveRingtoneQ writes through MediaStore.
        if (sdk < 29) {
            if (sdk < 23) {
                saveRingtone(position, type, message, directory)
                return
            }
            if (canWriteSettings()) {
                if (!hasStoragePermission()) {
                    // The request returns at once; the save runs later in the permission callback,
                    // and only if all requested permissions are granted.
                    requestStoragePermission {
                        saveRingtone(position, type, message, directory)
                    }
                    return
                }
                saveRingtone(position, type, message, directory)
                return
            }
        } else if (canWriteSettings()) {
            saveRingtoneQ(position, type, message, directory)
            return
        }
        // Reached when write-settings access is missing on API 23 and above. The user goes to the
        // system screen, and onActivityResult with code 1023 repeats the action named by
        // pendingType.
        openWriteSettings()
    }

    //  Apply the default sound while the loading dialog is shown
    private fun applyRingtone(type: Int, message: String, directory: String) {
        // runBlocking holds the calling thread until the async block finishes. The block runs on
        // the same event loop, so showLoading and setDefaultSound complete before hideLoading and
        // scheduleAd. The sound is taken from the position field.
        runBlocking {
            val ascny = async {
                showLoading("Please wait.....")
                setDefaultSound(position, type, message, directory)
            }
            ascny.await()
            hideLoading()
            scheduleAd()
        }
    }

    //  Copy the ringtone into the download folder (before Android 10)
    private fun downloadRingtone(position: Int) {
        // Does nothing on API 29 and above; onClick calls downloadRingtoneQ there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)}/${getString(R.string.app_name)}/Download"
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Saved under Ringtones/<app name>/Download. An older file of the same name is deleted
            // first. Unlike saveRingtone, no MediaStore row is written here.
            val file = File(dir, "${SamRingtoneArray.RingtoneName[position]}.mp3")
            if (file.exists())
                file.delete()
            file.createNewFile()

            try {
                val resources = this.applicationContext.resources
                val inputStream = resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                val fileOutputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read <= 0) break
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Failed to copy the ringtone: ${e.message}", Toast.LENGTH_LONG).show()
            }

            try {
                val view: View = findViewById(android.R.id.content)
                // The success message shows the file's full absolute path.
                showSnackbar(view, file.absolutePath + " Ringtone Download Success", R.string.green)
            } catch (e: NullPointerException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone Not Downloaded Try Again", R.string.red)
            } catch (e: IOException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone Not Downloaded Try Again", R.string.red)
            }
        }
    }

    //  Write the ringtone into the download folder through MediaStore (Android 10 and later)
    private fun downloadRingtoneQ(position: Int) {
        // Does nothing below API 29; onClick calls downloadRingtone there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val path = "${SamRingtoneArray.RingtoneName[position]}.mp3"
            // No IS_RINGTONE, IS_NOTIFICATION or IS_ALARM flag is set, so the saved file is not
            // marked as any of those sound types.
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, path)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_RINGTONES + "/" + getString(R.string.app_name) + "/Download"
            )
            // Like saveRingtoneQ: the row is inserted first, then the raw resource is streamed
            // into its URI until read returns -1.
            val uri = contentResolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
            contentResolver.openOutputStream(uri!!).use { outputStream ->
                val inputStream = applicationContext.resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    outputStream?.write(buffer, 0, read)
                }
                outputStream?.flush()
                inputStream.close()
                outputStream?.close()
            }

            try {
                val view: View = findViewById(android.R.id.content)
                // The message is built from the storage_location_text resource, the app name and
                // the file name, not from the row's actual location.
                val text = getString(R.string.storage_location_text) + "Ringtone/" +
                        getString(R.string.app_name) + "/" + path + " Ringtone Download Success"
                showSnackbar(view, text, R.string.green)
            } catch (e: NullPointerException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone Not Downloaded Try Again", R.string.red)
            } catch (e: IOException) {
                val view: View = findViewById(android.R.id.content)
                showSnackbar(view, "Sorry Ringtone Not Downloaded Try Again", R.string.red)
            }
        }
    }

    //  Copy the ringtone and assign it to the contact with this number (before Android 10)
    private fun assignContactRingtone(position: Int, number: String, name: String) {
        // Does nothing on API 29 and above; onActivityResult calls assignContactRingtoneQ there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)}/${getString(R.string.app_name)}/Contact"
            )
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // The file goes under Ringtones/<app name>/Contact; an older copy of the same name is
            // deleted first.
            val file = File(dir, "${SamRingtoneArray.RingtoneName[position]}.mp3")
            if (file.exists())
                file.delete()
            file.createNewFile()

            try {
                val resources = this.applicationContext.resources
                val inputStream = resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                val fileOutputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read <= 0) break
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
            } catch (e: Exception) {
                // A failed copy is ignored
            }

            // PhoneLookup matches the picked number against every contact's numbers; the cursor is
            // read only at its first row, so when several contacts share the number, only the
            // first match gets the ringtone.
            val lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number)
            val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY)
            val data = contentResolver.query(lookup, projection, null, null, null)
            data?.use {
                // With no match this returns from the whole method, since use is inline; use still
                // closes the cursor, and the user sees no message.
                if (!data.moveToFirst()) return
                // Columns 0 and 1 follow the projection order: _ID, then LOOKUP_KEY.
                val contactId = data.getLong(0)
                val lookupKey = data.getString(1)
                // The lookup URI combines the id with the lookup key, which lets the update find
                // the contact even if its row id has changed.
                val contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, SamRingtoneArray.RingtoneName[position])
                values.put(MediaStore.MediaColumns.SIZE, file.length())
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
                // Unlike saveRingtone, no earlier row for this path is deleted first, and if
                // getContentUriForPath or the insert gives null, nothing is assigned and no
                // message is shown.
                val newUri = if (uri != null) contentResolver.insert(uri, values) else null
                if (newUri != null) {
                    val contactValues = ContentValues()
                    // CUSTOM_RINGTONE stores the ringtone as the string form of the new MediaStore
                    // URI.
                    contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString())
                    contentResolver.update(contactUri, contactValues, null, null)
                    Toast.makeText(this, "Ringtone assigned to : $name", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    //  Write the ringtone through MediaStore and assign it to the contact with this number (Android 10 and later)
    private fun assignContactRingtoneQ(position: Int, number: String, name: String) {
        // Does nothing below API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val path = "${SamRingtoneArray.RingtoneName[position]}.mp3"
            val lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number)
            val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY)
            val data = contentResolver.query(lookup, projection, null, null, null)
            data?.use {
                // The contact is looked up before any file is written, so a number with no
                // matching contact leaves no file behind. As in assignContactRingtone, the return
                // leaves the whole method.
                if (!data.moveToFirst()) return
                val contactId = data.getLong(0)
                val lookupKey = data.getString(1)
                val contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.TITLE, path)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_RINGTONES + "/" + getString(R.string.app_name) + "/Contact"
                )
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                // The row goes under Ringtones/<app name>/Contact and is flagged as a ringtone;
                // its URI is both the target of the copy and the value stored on the contact.
                val newUri = contentResolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
                contentResolver.openOutputStream(newUri!!).use { outputStream ->
                    val inputStream = applicationContext.resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream?.write(buffer, 0, read)
                    }
                    outputStream?.flush()
                    inputStream.close()
                    outputStream?.close()
                }
                try {
                    val contactValues = ContentValues()
                    // Runs only after the copy has closed its stream, so the contact points to a
                    // complete file.
                    contactValues.put(ContactsContract.Contacts.CUSTOM_RINGTONE, newUri.toString())
                    contentResolver.update(contactUri, contactValues, null, null)
                    Toast.makeText(this, "Ringtone assigned to : $name", Toast.LENGTH_LONG).show()
                } catch (e: NullPointerException) {
                    val view: View = findViewById(android.R.id.content)
                    showSnackbar(view, "Sorry Contact Ringtone not set Try Again", R.string.red)
                } catch (e: IOException) {
                    val view: View = findViewById(android.R.id.content)
                    showSnackbar(view, "Sorry Contact Ringtone not set Try Again", R.string.red)
                }
            }
        }
    }

    //  Check the needed permissions, then let the user pick a contact
    internal fun requestRingtone() {

        // Counts the action and stops any preview before the permission checks, as setDefaultSound
        // does.
        applyRatingCount()
        resetPlayer()
        val sdk = Build.VERSION.SDK_INT
        // From API 29 the contact's ringtone needs write-settings and WRITE_CONTACTS only. If a
        // permission must be requested, pickContact runs in the grant callback; a denial leaves
        // the user where they were.
        if (sdk >= 29) {
            if (!canWriteSettings()) {
                openWriteSettings()
                return
            }
            if (!hasContactsPermission()) {
                requestContactPermission {
                    pickContact()
                }
                return
            }
        } else if (sdk >= 23) {
            // From API 23 to 28 it needs write-settings, storage for the file copy and
            // READ_CONTACTS. All four permissions are asked for together, and the picker opens
            // only if every one is granted.
            if (!canWriteSettings()) {
                openWriteSettings()
                return
            }
            if (!hasStoragePermission() ||
                checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) {
                Dexter.withContext(this)
                    .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                    )
                    .withListener(permissionsListener {
                        pickContact()
                    })
                    .withErrorListener {
                        Toast.makeText(this, "Permission Error occurred!", Toast.LENGTH_LONG).show()
                    }
                    .check()
                return
            }
        }
        // Reached when every check has passed, and always below API 23.
        pickContact()
    }

    //  Pick a contact's phone number
    private fun pickContact() {
        // Picking from Phone.CONTENT_URI returns the URI of one phone-number row, which
        // onActivityResult reads for the number and the display name.
        val contactPickIntent =
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        // The request code 1025 is matched in onActivityResult.
        startActivityForResult(contactPickIntent, 1025)
    }

    /**
     * Handles three request codes: 1023 from openWriteSettings, 1027 from the share chooser and
     * 1025 from pickContact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1023) {
            // The settings screen reports no useful result code, so access is checked again here
            // rather than trusting resultCode.
            if (this.canWriteSettings()) {
                //  Check with Android versions for its Permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Repeats the action pendingType names. There is no else branch, so any other
                    // value does nothing on this path.
                    when (pendingType) {
                        RingtoneManager.TYPE_RINGTONE -> {
                            applyRingtone(RingtoneManager.TYPE_RINGTONE, "set as Ringtone", "Ringtone")
                        }
                        RingtoneManager.TYPE_NOTIFICATION -> {
                            applyRingtone(RingtoneManager.TYPE_NOTIFICATION, "set as Notification", "Notification")
                        }
                        RingtoneManager.TYPE_ALARM -> {
                            applyRingtone(RingtoneManager.TYPE_ALARM, "set as Alarm", "Alarm")
                        }
                        // For a contact ringtone it goes back through requestRingtone, which
                        // checks every permission again before opening the picker.
                        5 -> {
                            if (hasContactsPermission()) {
                                requestRingtone()
                            } else {
                                requestContactPermission {
                                    requestRingtone()
                                }
                            }
                        }
                    }
                } else {
                    // Below API 29 the file copy also needs storage permission, so the same
                    // dispatch runs directly or after a storage request.
                    if (hasStoragePermission()) {
                        when (pendingType) {
                            RingtoneManager.TYPE_RINGTONE -> {
                                applyRingtone(RingtoneManager.TYPE_RINGTONE, "set as Ringtone", "Ringtone")
                            }
                            RingtoneManager.TYPE_NOTIFICATION -> {
                                applyRingtone(RingtoneManager.TYPE_NOTIFICATION, "set as Notification", "Notification")
                            }
                            RingtoneManager.TYPE_ALARM -> {
                                applyRingtone(RingtoneManager.TYPE_ALARM, "set as Alarm", "Alarm")
                            }
                            5 -> {
                                if (hasContactsPermission()) {
                                    requestRingtone()
                                } else {
                                    requestContactPermission {
                                        requestRingtone()
                                    }
                                }
                            }
                            else -> Toast.makeText(this, "Nothing !", Toast.LENGTH_SHORT).show()
                        }

                    } else {
                        requestStoragePermission {
                            // Checks again inside the callback. The callback runs only when all
                            // requested permissions are granted.
                            if (hasStoragePermission()) {
                                when (pendingType) {
                                    RingtoneManager.TYPE_RINGTONE -> {
                                        applyRingtone(RingtoneManager.TYPE_RINGTONE, "set as Ringtone", "Ringtone")
                                    }
                                    RingtoneManager.TYPE_NOTIFICATION -> {
                                        applyRingtone(RingtoneManager.TYPE_NOTIFICATION, "set as Notification", "Notification")
                                    }
                                    RingtoneManager.TYPE_ALARM -> {
                                        applyRingtone(RingtoneManager.TYPE_ALARM, "set as Alarm", "Alarm")
                                    }
                                    5 -> {
                                        if (hasContactsPermission()) {
                                            requestRingtone()
                                        } else {
                                            requestContactPermission {
                                                requestRingtone()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Write-settings is still missing: the dialog lets the user reopen the settings
                // screen, which comes back here with code 1023 again.
                AlertDialog.Builder(this)
                    .setTitle("Permission")
                    .setMessage(
                        "to Set as Ringtone please again and allow permission. " +
                                "if you checked Do NOT Show Again, go to Setting/Apps/${this.getString(R.string.app_name)} to allow permission"
                    )
                    .setPositiveButton("OK") { _, _ -> openWriteSettings() }
                    .setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        if (requestCode == 1027) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // delay inside runBlocking holds the calling thread for one second before
                    // showAd; unlike scheduleAd, nothing else on that thread runs in the meantime.
                    runBlocking {
                        delay(1000)
                        showAd()
                    }
                }
                Activity.RESULT_CANCELED -> {
                    Log.i("TAG", "RESULT_CANCELED")
                }
                else -> {
                    Log.i("TAG", "else")
                }
            }

        }
        if (requestCode == 1025) {
            //  Read the picked contact, then assign the ringtone to it
            if (resultCode == Activity.RESULT_OK) {
                // The data URI points to the phone-number row chosen in pickContact.
                val contactData = intent?.data
                contactData?.let {
                    val c: Cursor? = contentResolver.query(contactData, null, null, null, null)
                    if (c != null && c.moveToFirst()) {
                        // getColumnIndex returns -1 for a missing column, which the Range lint
                        // warns about. The suppression only silences that warning.
                        @SuppressLint("Range") val phoneNo = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        )
                        @SuppressLint("Range") val name = c.getString(
                            c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                        )
                        //  Check the build version, then set the ringtone
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // async inside runBlocking runs on the same thread, so the assignment
                            // completes before showAd, which runs at once with no delay, unlike
                            // scheduleAd.
                            runBlocking {
                                val ascny = async {
                                    assignContactRingtone(position, phoneNo, name)
                                }
                                ascny.await()
                                showAd()
                            }
                        } else {
                            runBlocking {
                                val ascny = async {
                                    assignContactRingtoneQ(position, phoneNo, name)
                                }
                                ascny.await()
                                showAd()
                            }
                        }
                    }
                    // Closes the cursor whether or not it had a row.
                    c?.close()
                }
            }
        }
    }

    //  Display the loading dialogue
    internal fun showLoading(tipLoading: String) {
        // A new dialog is made on every call; a dialog from an earlier call is not dismissed here.
        loadingDialog = Dialog(this)
        loadingDialog!!.setContentView(R.layout.dialog_loading_sam)
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tip: TextView? = loadingDialog?.findViewById(R.id.tvTip)
        tip?.text = tipLoading
        loadingDialog?.show()
        // The dialog can't be closed by tapping outside or by pressing back, so it stays up until
        // hideLoading dismisses it.
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.setCancelable(false)
    }

    //  Hide the loader when the work is done
    internal fun hideLoading() {
        // Safe to call before showLoading or twice in a row: it only dismisses a dialog that is
        // still showing.
        if (loadingDialog != null && loadingDialog!!.isShowing)
            loadingDialog!!.dismiss()
    }

    internal fun scheduleAd() {
        // Posts showAd to the main looper one second later, so the current main-thread work
        // finishes first.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showAd()
        }, 1000)
    }

    //  Show an interstitial ad or the in-app review, depending on the network state and the usage count
    private fun showAd() {
        // Called after each action. On a connected network, one call in three tries an
        // interstitial; the other calls go to the review branch.
        Log.d("TAGADS", "Max Ads Show $adsShownCount")
        val random = Random()
        // value is true one time in three: online, those calls show an interstitial; all other
        // calls fall through to the rating branch.
        val value: Boolean = random.nextInt(3) == 0
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected && value) {
            // The count passes at 0, 1 and 2, so at most three interstitials are shown. It rises
            // only when an ad was actually loaded.
            if (adsShownCount <= 2) {
                if (adsLoader != null) {
                    // If no interstitial has loaded yet, this call shows nothing and does not fall
                    // through to the review branch.
                    if (adsLoader!!.interstitialAd != null) {
                        canShowAds = false
                        adsLoader!!.showInterstitial()
                        adsShownCount++
                    }
                }
            } else {
                Log.d("TAGADS", "Maximum Ads Showing Ads Not Alowed")
            }
        } else {

            // Reached when offline as well; without a network nothing happens. The counter is
            // shared with applyRatingCount through the same preferences file and key.
            val countPref = getSharedPreferences("Show_ratting_Dialog", MODE_PRIVATE)
            // The review flow needs a network and the counter at 8 or more. The counter then drops
            // back to 1, so seven more counted actions bring it to 8 again.
            if (isConnected && (countPref.getInt("Show_ratting_Dialog_Key", 0) >= 8)) {
                canShowAds = false
                val editor = getSharedPreferences("Show_ratting_Dialog", MODE_PRIVATE).edit()
                editor.putInt("Show_ratting_Dialog_Key", 1)
                editor.apply()
                // requestReviewFlow completes asynchronously; the review is launched only if the
                // request succeeds. Google Play still decides whether the review card appears.
                val manager = ReviewManagerFactory.create(this)
                val requedstedReview = manager.requestReviewFlow()
                requedstedReview.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(this, task.result)
                    }
                }
            }
        }
    }

    //  Reset the player
    private fun resetPlayer() {
        // Does nothing when no preview is playing. reset returns the player to its idle state, and
        // the next play creates a new player.
        if (!isStopped) {
            mediaPlayer.reset()
            isStopped = true
            playMusic.setBackgroundResource(R.drawable.circle_shape0)
            playMusic.setImageResource(R.drawable.ic_play_second)
        }
    }

    //  May show an ad before leaving when online
    override fun onBackPressed() {
        val random = Random()
        val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        // When online, with canShowAds still true and the loader ready, there is a 50% chance of
        // an interstitial. The activity then closes through super.onBackPressed either way.
        if (isConnected) {
            if (canShowAds) {
                if (adsLoader != null) {
                    if (random.nextInt(2) == 0) {
                        if (canShowAds) {
                            adsLoader!!.showInterstitial()
                        }
                    }
                }
            } else {
                Log.d("TAGADS", "Ads Showing Activity Ads Not Alowed")
            }
        }
        // Runs on every path, so back always leaves the activity.
        super.onBackPressed()
    }

    //  Some Actions on ids of View
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ringtone_play -> {
                val pos = position
                // MediaPlayer.create returns a player already prepared for the raw resource. The
                // completion listener runs resetPlayer, so the button shows play again when the
                // sound ends.
                if (isStopped) {
                    mediaPlayer = MediaPlayer.create(this, SamRingtoneArray.RingtoneAudio[pos])
                    mediaPlayer.start()
                    isStopped = false
                    playMusic.setBackgroundResource(R.drawable.circle_shape3)
                    playMusic.setImageResource(R.drawable.ic_pause_second)
                    mediaPlayer.setOnCompletionListener { resetPlayer() }
                } else {
                    this.resetPlayer()
                }
            }
            R.id.setRingtone -> {
                // pendingType is set before the attempt, so if setDefaultSound sends the user to
                // the settings screen, onActivityResult knows which action to repeat.
                pendingType = RingtoneManager.TYPE_RINGTONE
                applyRingtone(RingtoneManager.TYPE_RINGTONE, "set as Ringtone", "Ringtone")
            }
            R.id.setNotification -> {
                pendingType = RingtoneManager.TYPE_NOTIFICATION
                applyRingtone(RingtoneManager.TYPE_NOTIFICATION, "set as Notification", "Notification")
            }
            R.id.setAlarm -> {
                pendingType = RingtoneManager.TYPE_ALARM
                applyRingtone(RingtoneManager.TYPE_ALARM, "set as Alarm", "Alarm")
            }
            R.id.setContact -> {
                // The contact path takes no type constant; onActivityResult matches this 5 to go
                // back through requestRingtone.
                pendingType = 5
                requestRingtone()
            }
            R.id.setDownload -> {
                // The download runs inside runBlocking as applyRingtone does: the dialog is shown
                // and hidden around the work, then an ad is scheduled.
                runBlocking {
                    val asyck = async {
                        showLoading("Download Ringtone")
                        val pos = position
                        applyRatingCount()
                        resetPlayer()
                        val sdk = Build.VERSION.SDK_INT
                        // From API 29, MediaStore writes need no storage permission, and
                        // downloading needs no write-settings access on any version.
                        if (sdk >= 29) {
                            downloadRingtoneQ(pos)
                        } else if (sdk >= 23 && !hasStoragePermission()) {
                            // The request returns at once, so the dialog is hidden and the ad
                            // scheduled before this callback saves the file.
                            requestStoragePermission {
                                downloadRingtone(pos)
                            }
                        } else {
                            downloadRingtone(pos)
                        }
                    }
                    asyck.await()
                    hideLoading()
                    scheduleAd()
                }
            }
            R.id.setShare -> {
                // Sharing needs no permission check, because shareRingtone writes only to the
                // app's own external files directory.
                resetPlayer()
                shareRingtone(position)
            }
        }
    }

    //  Copy the picked ringtone into app storage and share it
    private fun shareRingtone(position: Int) {
        // Sharing also counts towards the rating prompt.
        this.applyRatingCount()
        val share = this.getString(R.string.app_name)
        val dir =
            File(getExternalFilesDir(null), share)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The same file name is reused, so each share overwrites the previous copy.
        val file = File(dir, "temporary.mp3")
        if (file.exists())
            file.delete()
        try {
            file.createNewFile()

            val resources = this.applicationContext.resources
            val inStream = resources.openRawResource(SamRingtoneArray.RingtoneAudio[position])
            val outStream = FileOutputStream(file)
            val buff = ByteArray(4096)
            while (true) {
                val read = inStream.read(buff)
                if (read <= 0) break
                outStream.write(buff, 0, read)
            }
            outStream.flush()
            outStream.close()
            inStream.close()

            // The authority is the package name plus ".provider"; FileProvider needs a provider
            // declared with that authority whose paths cover this directory, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(this, this.applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            // The grant flags let the receiving app open the content URI without any storage
            // permission of its own.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // The share text names the app and adds its store listing for this package name.
            val text ="Hey Please Check ${this.getString(R.string.app_name)} Application " +
                    "\n                                                                  https://play.google.com/store/apps/details?id=${this.packageName}"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "audio/*"
            // The chooser's result comes back with code 1027, and onActivityResult shows an ad
            // when it reports RESULT_OK.
            startActivityForResult(
                Intent.createChooser(intent, "Share Ringtone"),
                1027
            )
        } catch (e: IOException) {
            // Error Occur
            val view: View = findViewById(android.R.id.content)
            showSnackbar(view,"Sorry Ringtone Share Error Try Again",R.string.red)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ringtone_settings_sam)

        val toolbar = supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)

        // An empty dialog is held from the start, until the first showLoading replaces it.
        loadingDialog = Dialog(this)

        playMusic = findViewById(R.id.ringtone_play)
        setRingtone = findViewById(R.id.setRingtone)
        setAlarm = findViewById(R.id.setAlarm)
        setNotification = findViewById(R.id.setNotification)
        setContact = findViewById(R.id.setContact)
        setDownload = findViewById(R.id.setDownload)
        setShare = findViewById(R.id.setShare)

        playMusic.setOnClickListener(this)
        setRingtone.setOnClickListener(this)
        setAlarm.setOnClickListener(this)
        setNotification.setOnClickListener(this)
        setContact.setOnClickListener(this)
        setDownload.setOnClickListener(this)
        setShare.setOnClickListener(this)

        val ringtoneDuration = findViewById<View>(R.id.ringtone_duration) as TextView
        // With no "ringPos" extra, the first ringtone (index 0) is shown; any index must lie
        // within both SamRingtoneArray arrays.
        position = intent.getIntExtra("ringPos", 0)
        title = SamRingtoneArray.RingtoneName[position]
        val ringtoneDurationDetect = SamRingtoneArray.RingtoneAudio[position]
        // The duration read from the raw resource is formatted by formatDuration for the label.
        ringtoneDuration.text = formatDuration(
            getDuration(this, ringtoneDurationDetect).toLong()
        )
        val mAdView = findViewById<AdView>(R.id.adView)
        // The banner request and the AdsLoader are both made in the initialization callback, so
        // adsLoader stays null until that callback runs.
        MobileAds.initialize(this) {
            mAdView.loadAd(AdRequest.Builder().build())
            adsLoader = AdsLoader(this@SamRingtoneSetter)
        }
    }

    //  List Option as title bar set
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.select_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity; the rate option needs a network, and offline
        // only a toast is shown.
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.rate_us -> {
                val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    rateUsHelper.showRateDialog()
                } else {
                    Toast.makeText(this, this.getString(R.string.network_error), Toast.LENGTH_LONG)
                        .show()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops the preview and puts the button back to play, so the screen is
        // consistent when the user returns.
        if (!isStopped) {
            if (::playMusic.isInitialized) {
                playMusic.setBackgroundResource(R.drawable.circle_shape0)
                playMusic.setImageResource(R.drawable.ic_play_second)
            }
            mediaPlayer.stop()
            mediaPlayer.reset()
            isStopped = true
        }
    }

    // Check contact permission
    internal fun hasContactsPermission(): Boolean {
        // Only WRITE_CONTACTS is checked, although READ_CONTACTS is always requested alongside it.
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    //  Runs the action once all requested permissions are granted
    private fun permissionsListener(action: () -> Unit): MultiplePermissionsListener {
        // The action runs only when every requested permission is granted; a partial or full
        // denial ends the flow with no message.
        return object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report?.areAllPermissionsGranted() == true) {
                    action()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continues the request at once instead of showing an explanation first.
                token?.continuePermissionRequest()
            }
        }
    }

    //  Request the permission
    internal fun requestContactPermission(action: () -> Unit) {
        // Asks for both contact permissions together; the action runs only if both are granted.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
            )
            .withListener(permissionsListener(action))
            .withErrorListener {
                Toast.makeText(this, "Contact Permission Error occurred!", Toast.LENGTH_LONG).show()
            }
            .check()
    }

    // Check the external device storage has  needed permission
    private fun hasStoragePermission(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked, although READ_EXTERNAL_STORAGE is requested with
        // it.
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    //  Request the storage permissions
    private fun requestStoragePermission(action: () -> Unit) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(permissionsListener(action))
            .withErrorListener {
                Toast.makeText(this, "Permission Error occurred!", Toast.LENGTH_LONG).show()
            }
            .check()
    }

    private fun canWriteSettings(): Boolean {
        // From API 23, writing system settings is a special access that the user toggles on a
        // settings screen, read with Settings.System.canWrite; below 23 it is a normal manifest
        // permission.
        return if (Build.VERSION.SDK_INT >= 23) Settings.System.canWrite(this) else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_SETTINGS
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Open the screen that grants the write settings permission
    private fun openWriteSettings() {
        // The "package:" URI opens this app's own write-settings page; the result comes back with
        // code 1023.
        if (Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + this.packageName)
            startActivityForResult(
                intent,
                1023
            )
        } else
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_SETTINGS), 1023)
    }

    //  Count user actions towards the rating prompt
    private fun applyRatingCount() {
        // Each counted action adds 1 to the counter until "RattingDoneKey" is true; while it is
        // true, the counter stays as it is. For example, a counter at 7 becomes 8, which lets
        // showAd start the review flow next time it reaches that branch online.
        val ratingDone = getSharedPreferences("RattingDone", MODE_PRIVATE)
        if (!ratingDone.getBoolean("RattingDoneKey", false)) {
            val editor = getSharedPreferences("Show_ratting_Dialog", Context.MODE_PRIVATE).edit()
            val showRating =
                getSharedPreferences("Show_ratting_Dialog", Context.MODE_PRIVATE).getInt(
                    "Show_ratting_Dialog_Key",
                    0
                ) + 1
            editor.putInt("Show_ratting_Dialog_Key", showRating)
            editor.apply()
        }
    }

    /**
     * A Dexter listener that runs its action only when every requested permission is granted, and
     * continues the request without explanation when a rationale is due, as permissionsListener
     * does.
     */
    class PermissionCallback(private val action: () -> Unit) : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            if (report != null && report.areAllPermissionsGranted()) action()
        }
        override fun onPermissionRationaleShouldBeShown(
            requestedPermissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            token?.continuePermissionRequest()
        }
    }

    /**
     * Behaves the same as PermissionCallback: runs its action only when all requested permissions
     * are granted, and otherwise continues the request without explanation.
     */
    class PermissionCallbackRetry(private val action: () -> Unit) : MultiplePermissionsListener {
        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
            if (report != null && report.areAllPermissionsGranted()) action()
        }
        override fun onPermissionRationaleShouldBeShown(
            requestedPermissions: MutableList<PermissionRequest>?,
            token: PermissionToken?
        ) {
            token?.continuePermissionRequest()
        }
    }


    /**
     * Extension on CoroutineScope: shows the loading dialog and sets the current position as the
     * default ringtone inside async; its success message differs from the one applyRingtone
     * passes.
     */
    private suspend fun CoroutineScope.setRingtoneCoroutine() {
        val job = async {
            showLoading("Ringtone Setting...")
            setDefaultSound(position, RingtoneManager.TYPE_RINGTONE, "Set Success as Default Ringtone", "Ringtone")
        }
        // Waits for the async block, so hideLoading and scheduleAd run only after
        // setDefault returns.
        job.join()
        hideLoading()
        scheduleAd()
    }

    /**
     * Same pattern as setRingtoneCoroutine for the notification type: dialog up, setDefaultSound,
     * then wait with join, hide the dialog and schedule an ad.
     */
    private suspend fun CoroutineScope.setNotificationCoroutine() {
        val job = async {
            showLoading("Notification Setting...")
            setDefaultSound(position, RingtoneManager.TYPE_NOTIFICATION, "Set Success as Default Notification", "Notification")
        }
        job.join()
        hideLoading()
        scheduleAd()
    }

    /**
     * Same pattern for the alarm type; the files go under Ringtones/<app name>/Alarm.
     */
    private suspend fun CoroutineScope.setAlarmCoroutine() {
        val job = async {
            showLoading("Alarm Setting...")
            setDefaultSound(position, RingtoneManager.TYPE_ALARM, "Set Success as Default Alarm", "Alarm")
        }
        job.join()
        hideLoading()
        scheduleAd()
    }

    /**
     * Same steps and arguments as setRingtoneCoroutine.
     */
    private suspend fun CoroutineScope.setRingtoneRetryCoroutine() {
        val job = async {
            showLoading("Ringtone Setting...")
            setDefaultSound(position, RingtoneManager.TYPE_RINGTONE, "Set Success as Default Ringtone", "Ringtone")
        }
        job.join()
        hideLoading()
        scheduleAd()
    }

    /**
     * Unlike the coroutine variants, this neither hides the dialog nor schedules an ad; the dialog
     * can't be cancelled by the user, so the caller has to dismiss it with hideLoading.
     */
    internal fun setNotificationRetryStatusCoroutine() {
        showLoading("Notification Setting...")
        setDefaultSound(position, RingtoneManager.TYPE_NOTIFICATION, "Set Success as Default Notification", "Notification")
    }


}
