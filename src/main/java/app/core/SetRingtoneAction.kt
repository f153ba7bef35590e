package app.core

import android.content.Context
import android.media.RingtoneManager
import android.util.Log
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SetRingtoneAction is responsible for assigning a ringtone to different types
 * (Ringtone, Notification, or Alarm) for the given `RingtonesModel`.
 *
 * @param context Application context
 * @param type Ringtone type: RINGTONE, NOTIFICATION or ALARM
 * @param ringtone model of ringtone we want to set to device
 */
class SetRingtoneAction (
    private val context: Context,
    private val ringtone: RingtonesModel,
    private val type: String
) {
    /**
     * Runs on the IO dispatcher. Errors after the URI lookup come back as (false, message) rather
     * than being thrown.
     */
    suspend operator fun invoke(): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        // Get the URI of the media file to be set as ringtone.
        val (uri, message) = RingtoneMediaStore.save(context, "Ringtones", ringtone)
        // Handle null URI case.
        if (uri == null) {
            // The lookup's own message is returned unchanged.
            return@withContext Pair(false, message)
        }

        // The type match is case-sensitive, so "alarm" takes the unexpected-type branch.
        try {
            // Determine the type of ringtone based on the `type` parameter.
            val ringtoneType = when (type) {
                "RINGTONE" -> RingtoneManager.TYPE_RINGTONE
                "NOTIFICATION" -> RingtoneManager.TYPE_NOTIFICATION
                "ALARM" -> RingtoneManager.TYPE_ALARM
                else -> {
                    // Exit for unexpected types.
                    return@withContext Pair(false, "Unexpected ringtone type")
                }
            }

            // The next call writes system settings. Without WRITE_SETTINGS it throws
            // SecurityException, reported by the catch.
            Log.i("type", "set as ringtone $ringtoneType")

            // Set the ringtone URI using the RingtoneManager.
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                ringtoneType,
                uri
            )

            // TODO : Localization must be handle
            val successMessage: String = when (type) {
                "ALARM" -> context.getString(R.string.set_alarm_success, ringtone.showName)
                "RINGTONE" -> context.getString(R.string.set_ringtone_success, ringtone.showName)
                "NOTIFICATION" -> context.getString(R.string.set_notification_success, ringtone.showName)
                else -> "${ringtone.showName} has been set successfully. :)"
            }

            Pair(true, successMessage)

        }
        catch (e: Exception) {
            // Log the error and notify the user of it.
            Log.i("e", e.message.toString())

            // For example, type "ALARM" and name "Bell" give "Failed to set Bell alarm tone :(.
            // Error : ...". "RINGTONE" leaves an empty slot where "tone" would go.
            Pair(  false ,"Failed to set ${ringtone.showName} ${type.lowercase()} ${if (type == "RINGTONE") "" else "tone"} :(. Error :  ${e.message ?: "Unknown error"}")

        }


    }
}
