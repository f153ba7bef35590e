package core

import android.content.Context

/** Loads and shows the app's ads through the ads SDK. */
class AdsManagerSam(private val context: Context)
