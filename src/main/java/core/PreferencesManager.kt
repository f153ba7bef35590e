package core

import android.content.Context
import android.content.SharedPreferences

/** The app's stored choices. */
class PreferencesManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("ringtone_preferences", Context.MODE_PRIVATE)
}
