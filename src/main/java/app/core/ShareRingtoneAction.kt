package app.core

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Copies assets/ringtones/assetName into a fixed temp file and opens a share chooser for it.
 */
class  ShareRingtoneAction(
    private val context: Context,
    private val assetName : String
){

    suspend operator fun invoke(): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        try {

            // For example, app name "Tones" gives the subfolder "Tones/Share".
            val relativePath = context.getString(R.string.app_name) + "/Share"

            // Determine the file path to store the temporary ringtone file
            val folder: File? = if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                val state = Environment.getExternalStorageState()
                // Read-only, removed or unmounted storage falls back to internal filesDir. Any
                // other non-mounted state still asks for the external dir, which can return null.
                if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state || Environment.MEDIA_REMOVED == state || Environment.MEDIA_UNMOUNTED == state) {
                    context.filesDir
                } else {
                    context.getExternalFilesDir(null)
                }
            } else {
                context.getExternalFilesDir(null)
            }
            // dir file of share ringtone
            val dir = File(folder, relativePath)
            if (!dir.exists()) {
                // mkdirs creates the app-name and Share levels in one call.
                dir.mkdirs()
            }
            // temp file named after the app that stores the shared mp3
            val tempRingtoneFile = File(dir, context.getString(R.string.app_name) + ".mp3")
            // if the temp file already exists, clear it
            if (tempRingtoneFile.exists()) {
                // The file name is fixed, so each share replaces the previous file and only the
                // latest one stays on disk.
                tempRingtoneFile.delete()
            }

            // Create the temporary file that stores the ringtone.
            tempRingtoneFile.createNewFile()

            // Copy the ringtone file from the assets folder to the temporary file.
            val inputStream: InputStream = context.assets.open("ringtones/$assetName")
            // Both streams close even if the copy throws. An IOException there reaches the catch
            // below.
            inputStream.use { _inputStream ->
                FileOutputStream(tempRingtoneFile).use { outputStream ->
                    _inputStream.copyTo(outputStream)
                } // Automatically closes outputStream
            } // Automatically closes inputStream


            // The authority must match a FileProvider declared as "<package>.provider" whose paths
            // cover this folder. Otherwise this throws IllegalArgumentException, which is not an
            // IOException and propagates to the caller.
            val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", tempRingtoneFile)
            val shareMessage =
                context.getString(R.string.share_message, context.getString(R.string.app_name), context.packageName)

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // NEW_TASK is needed because context may not be an Activity. The grant flags let
                // the receiving app open the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "audio/*" // Specify the MIME type of the ringtone file
            }

            // Create a chooser to share with other apps.
            val chooserIntent = Intent.createChooser(shareIntent, "Share Vai")

            // Start the activity to share the ringtone file.
            context.startActivity(chooserIntent)
            // Only IOException is turned into a failure result; other exceptions propagate.
            Pair(true, "share audio success")
        } catch (e: IOException) {
            // Notify the user of the failure.
            //TODO("add string in res module not lazy")
            Pair(
                false, "Ringtone Sharing Failed :(. Error share audio ${e.message ?: "Unknown Error"}"
            )
        }
    }

    }
