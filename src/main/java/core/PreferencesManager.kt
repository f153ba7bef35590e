/*
 * Wraps one private preferences file. setDailyReminder writes a single boolean key, and apply
 * saves it in the background, returning before the write reaches disk.
 */
package core

import android.content.Context
import android.content.SharedPreferences

/** The app's stored choices. */
class PreferencesManager(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ringtone_preferences", Context.MODE_PRIVATE)

    /** Stores whether the daily ringtone reminder is on. */
    fun setDailyReminder(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("daily_ringtone_notification", enabled).apply()
    }
}
