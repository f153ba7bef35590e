/*
 * Wraps the consent information of the User Messaging Platform for a context. gatherConsent asks
 * for a fresh consent status. On success it launches ConsentFormCoroutine on the main dispatcher
 * with this manager and the callback. On failure it passes the error straight to the callback.
 */
package core

import android.app.Activity
import android.content.Context
import app.core.ConsentCallback
import app.core.ConsentFormCoroutine
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Asks the consent SDK whether ads may be requested. */
class AdsConsentManager(private val context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    // Set once the ads have been set up in this run.
    @JvmField
    val consentRequested = AtomicBoolean(false)

    /** Updates the consent information, then shows the consent form where one is required. */
    fun gatherConsent(activity: Activity, callback: ConsentCallback) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // The cast lets the ConsentFormCoroutine instance serve as the launch block, run
                // on the main dispatcher in a new scope.
                CoroutineScope(Dispatchers.Main).launch(
                    block = ConsentFormCoroutine(activity, this, callback, null) as suspend CoroutineScope.() -> Unit
                )
            },
            { error -> callback.onConsentGathered(error) }
        )
    }
}
