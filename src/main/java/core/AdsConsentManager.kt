package core

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/** Asks the consent SDK whether ads may be requested. */
class AdsConsentManager(private val context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    // Set once consent has been asked for in this run.
    val consentRequested = AtomicBoolean(false)
}
