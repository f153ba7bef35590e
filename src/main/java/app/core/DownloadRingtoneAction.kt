/*
 * Runs RingtoneMediaStore.save on the IO dispatcher and turns its Uri-or-null result into a
 * success flag paired with a message.
 */
package app.core

import android.content.Context
import android.os.Environment
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the ringtone into the shared Ringtones folder. */
class DownloadRingtoneAction(
    private val context: Context,
    private val ringtone: RingtonesModel
) {
    suspend operator fun invoke(): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        val (uri, message) = RingtoneMediaStore.save(context, Environment.DIRECTORY_RINGTONES, ringtone)
        // A null Uri passes save's failure message through; otherwise the message names the
        // relative path that save returned.
        if (uri == null) Pair(false, message) else Pair(true, "${ringtone.showName} is saved in $message")
    }
}
