package core

import android.content.Context

/** Asks the consent SDK whether ads may be requested. */
class AdsConsentManager(private val context: Context)
