/*
 * Shows a long toast that adds the throwable's message to a fixed retry prompt.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model

import android.widget.Toast

internal fun RingtonesViewModelSam.reportFavoriteError(e: Throwable) {
    Toast.makeText(
        context,
        "Failed to update favorite. Please try again later: ${e.message}",
        Toast.LENGTH_LONG
    ).show()
}
