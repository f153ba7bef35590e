// Plain stand-in for Play Core's install state and its listener.
package com.google.android.play.core.install

class InstallState(private val status: Int, private val downloaded: Long, private val total: Long) {
    fun installStatus(): Int = status
    fun bytesDownloaded(): Long = downloaded
    fun totalBytesToDownload(): Long = total
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
