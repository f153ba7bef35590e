/*
 * The same index picks a tone's name and its audio, so both arrays must keep equal lengths.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R

/** The older screens' tones: their names and raw resources, position for position. */
object SamRingtoneArray {
    @JvmField
    val RingtoneName = arrayOf("Bell", "Chime", "Beep")

    @JvmField
    val RingtoneAudio = intArrayOf(R.raw.bell, R.raw.chime, R.raw.beep)
}
