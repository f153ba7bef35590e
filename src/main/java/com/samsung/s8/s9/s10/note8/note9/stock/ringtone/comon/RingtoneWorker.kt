/*
 * Picks one stored ringtone and posts a notification for it as a background job. doWork gets the
 * pick from getRingtoneModel and passes its showName and id to RingtoneNotifier. Any exception,
 * including an empty list, turns into Result.failure.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.RingtoneNotifier
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.repository.Repository
import java.util.Calendar
import kotlinx.coroutines.flow.first

class RingtoneWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val repository: Repository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            Log.i("work", "Worker STARTED")
            val ringtone = getRingtoneModel()
            // Trigger Notification
            RingtoneNotifier.showRingtoneNotification(
                applicationContext,
                ringtone.showName,
                ringtone.id
            )
            Result.success()
        } catch (e: Exception) {
            Log.i("work", "Exception")
            Result.failure()
        }
    }

    suspend fun getRingtoneModel(): RingtonesModel {
        // Takes only the first emission of the list flow, so the worker reads one snapshot and
        // returns instead of collecting forever.
        val ringtones = repository.getRingtonesList().first()

        if (ringtones.isEmpty()) {
            throw IllegalStateException("No ringtones available")
        }

        return if (ringtones.size == 1) {
            ringtones[0]
        } else {
            // The pick rotates by day of the year: with 5 ringtones on day 40 the index is 40 % 5
            // = 0, and on day 41 it is 1.
            val index =
                Calendar.getInstance()[Calendar.DAY_OF_YEAR] % ringtones.size
            ringtones[index]
        }
    }
}
