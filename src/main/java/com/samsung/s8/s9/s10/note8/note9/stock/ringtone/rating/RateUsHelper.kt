/*
 * Shows a dialog on the given activity where only the positive button acts; Later just dismisses
 * it.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.rating

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Asks the user to rate the app and opens its store page when they agree. */
class RateUsHelper(private val activity: Activity) {
    fun showRateDialog() {
        AlertDialog.Builder(activity)
            .setTitle("Rate us")
            .setMessage("Enjoying the app? Please rate it on the store.")
            .setPositiveButton("Rate now") { _, _ -> openStorePage() }
            .setNegativeButton("Later", null)
            .show()
    }

    private fun openStorePage() {
        // Built from this package's name, so it opens the store entry of whatever package runs it.
        val page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        try {
            // With no app to handle the view intent, the tap ends quietly.
            activity.startActivity(Intent(Intent.ACTION_VIEW, page))
        } catch (e: ActivityNotFoundException) {
            // No app can show the page.
        }
    }
}
