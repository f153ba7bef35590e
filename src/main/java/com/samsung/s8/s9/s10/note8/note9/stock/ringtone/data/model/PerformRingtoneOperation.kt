/*
 * Runs one ringtone action chosen by a type string and returns its success flag and message. Each
 * action is invoked on the IO dispatcher. The type selects share, contact ringtone or download,
 * and any other value is passed on as the ringtone type to set. Only IOException is caught and
 * turned into a failed pair, so other exceptions reach the caller.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.content.Context
import app.core.DownloadRingtoneAction
import app.core.SetContactRingtoneAction
import app.core.SetRingtoneAction
import app.core.ShareRingtoneAction
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformRingtoneOperation(
    private val currentType: String,
    private val context: Context,
    private val ringtonesModel: RingtonesModel,
    private val contactNumber: String,
    private val contactName: String
) {

    suspend fun execute(): Pair<Boolean, String> {
        return try {
            when (currentType) {
                "SHARE" -> withContext(Dispatchers.IO) {
                    ShareRingtoneAction(context, ringtonesModel.name).invoke()
                }
                "CONTACT_RINGTONE" ->  withContext(Dispatchers.IO) {
                        // The contact number and name are only used by this branch.
                        SetContactRingtoneAction(
                        contactNumber, context, ringtonesModel, contactName
                    ).invoke()
                }
                "DOWNLOAD" ->  withContext(Dispatchers.IO) {
                    DownloadRingtoneAction(context, ringtonesModel).invoke()
                }
                // Any other type is a system ringtone type to set
                else ->  withContext(Dispatchers.IO) {
                    SetRingtoneAction(context, ringtonesModel, currentType).invoke()
                }
            }
        } catch (e: IOException) {
            // A null exception message is still interpolated, giving "Failed: null".
            Pair(false, "Failed: ${e.message}")
        }
    }
}
