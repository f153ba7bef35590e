/*
 * One MediaPlayer, made when the object first loads, shared by every caller.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.media

import android.media.MediaPlayer

/** The one player that the older screens share. */
object MediaPlayerHolder {
    @JvmField
    var mediaPlayer: MediaPlayer = MediaPlayer()
}
