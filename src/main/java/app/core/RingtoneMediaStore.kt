/*
 * Copies a tone bundled in the app's assets into shared storage through the media store. It builds
 * the row, picks the collection by API level, inserts the row, then streams the asset into the new
 * entry. Every outcome, exceptions included, comes back as a pair of Uri and message rather than
 * being thrown, so callers only need to test the Uri for null.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import java.io.File

/** The app's media-store copy of a tone. */
object RingtoneMediaStore {
    /**
     * Copies assets/ringtones/<name> into the shared [directory] folder (e.g. "Ringtones"), in the
     * app's own subfolder, through the media store. Returns the tone's Uri, or null and a message.
     */
    @JvmStatic
    fun save(context: Context, directory: String, ringtone: RingtonesModel): Pair<Uri?, String> {
        // The target folder is the given directory followed by the app_name string, so "Ringtones"
        // becomes "Ringtones/" plus that name.
        val folder = "$directory/${context.getString(R.string.app_name)}"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, ringtone.name)
            put(MediaStore.MediaColumns.TITLE, ringtone.showName)
            // The extension after the last dot picks the MIME type. A name with no dot is looked
            // up whole, and no match gives audio/mpeg.
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ringtone.name.substringAfterLast('.')) ?: "audio/mpeg"
            )
            put(MediaStore.Audio.Media.IS_RINGTONE, true)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            put(MediaStore.Audio.Media.IS_ALARM, true)
        }
        return try {
            // From Q on, the row carries RELATIVE_PATH and goes to the primary external volume.
            // Before Q, the folder is created on disk and the file's absolute path goes into DATA.
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                val dir = File(Environment.getExternalStorageDirectory(), folder).apply { mkdirs() }
                values.put(MediaStore.MediaColumns.DATA, File(dir, ringtone.name).absolutePath)
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            val uri = context.contentResolver.insert(collection, values)
                ?: return Pair(null, "Failed to save ${ringtone.showName} :(")
            val output = context.contentResolver.openOutputStream(uri)
                ?: return Pair(null, "Failed to save ${ringtone.showName} :(")
            // use closes both streams on every exit. A missing asset or a failed copy throws into
            // the catch below.
            output.use { out -> context.assets.open("ringtones/${ringtone.name}").use { it.copyTo(out) } }
            Pair(uri, "$folder/${ringtone.name}")
        } catch (e: Exception) {
            Pair(null, "Failed to save ${ringtone.showName} :(. Error : ${e.message ?: "Unknown error"}")
        }
    }
}
