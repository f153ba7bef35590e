/*
 * Used as a plain () -> Unit callback; each call reads setter.pendingType afresh and picks a sound
 * flow, a contacts permission step, or a toast.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter

import android.widget.Toast
import kotlinx.coroutines.runBlocking

/**
 * Routes on pendingType. Codes 1, 2 and 4 block the calling thread until scheduleAd has run.
 */
internal class ToneTypeDispatcher(private val setter: SamRingtoneSetter) : () -> Unit {
    override fun invoke() {
        when(setter.pendingType) {
            1 -> runBlocking { setter.ringtoneClickCoroutine(this) }
            2 -> runBlocking { setter.notificationClickCoroutine(this) }
            4 -> runBlocking { setter.alarmClickCoroutine(this) }
            // Code 5 calls requestRingtone at once if contacts permission is held; otherwise
            // requestRingtone is passed as requestContactPermission's callback.
            5 -> if(setter.hasContactsPermission()) setter.requestRingtone()
            else setter.requestContactPermission { setter.requestRingtone() }
            else -> Toast.makeText(setter, "Nothing !", Toast.LENGTH_SHORT).show()
        }
    }
}
