/*
 * Forwards the result of a dismissed consent form to a ConsentCallback, so the caller gets one
 * onConsentGathered call per dismissal whether or not an error occurred.
 */
package app.core;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import core.AdsConsentManager;

import android.util.Log;

public final class ConsentErrorListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsConsentManager form;
    public final ConsentCallback callback;

    public ConsentErrorListener(AdsConsentManager form, ConsentCallback callback) {
        this.form = form;
        this.callback = callback;
    }

    /**
     * With an error, logs it and passes it on through the callback; without one, passes null.
     */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentCallback callback = this.callback;
        if (formError != null) {
            this.form.getClass();
            Log.e("AdsConsentManagerSiren", "Error when loading or showing consent form: " + formError.getMessage());
            // The callback receives the same FormError object, so it can read the message and any
            // other details itself.
            callback.onConsentGathered(formError);
            return;
        }
        callback.onConsentGathered(null);
    }
}
