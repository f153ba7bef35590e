/*
 * Formats millisecond lengths as text and reads a raw tone's length through
 * MediaMetadataRetriever.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils

/** A duration in milliseconds as minutes and seconds, e.g. 65000 as "1:05"; none as "0:00". */
fun formatDuration(millis: Long?): String {
    val value = millis ?: 0L
    // Minutes are not capped: 3725000 ms gives 62:05.
    return "%d:%02d".format(value / 60000, value / 1000 % 60)
}

/** The length of a raw tone in milliseconds; 0 when it cannot be read. */
fun getDuration(context: android.content.Context, rawId: Int): Int {
    val retriever = android.media.MediaMetadataRetriever()
    return try {
        context.resources.openRawResourceFd(rawId).use { retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        // Missing or non-numeric metadata gives 0, as does a runtime failure; release still runs.
        retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
    } catch (e: RuntimeException) {
        0
    } finally {
        retriever.release()
    }
}
