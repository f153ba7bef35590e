/*
 * Declared as a fun interface, so a Kotlin lambda can serve as the callback.
 */
package app.core

import com.google.android.ump.FormError

/** The end of a consent request: null when it went through, else its error. */
fun interface ConsentCallback {
    fun onConsentGathered(error: FormError?)
}
