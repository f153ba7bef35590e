package app.core;

import H0.h1_2;

import android.util.Log;

public final class ConsentErrorListener implements X3.b_2 {
    public final AdsConsentManager form;
    public final ConsentCallback callback;

    public ConsentErrorListener(AdsConsentManager form, ConsentCallback callback) {
        this.form = form;
        this.callback = callback;
    }

    /**
     * With an error, logs it and passes it on through the callback, which must then be an h1_2.
     * With null, only checks that the callback is non-null.
     */
    @Override
    public final void a(X3.e_2 formError) {
        ConsentCallback callback = this.callback;
        if (formError != null) {
            this.form.getClass();
            Log.e("AdsConsentManagerSiren", "Error when loading or showing consent form: " + formError.b);
            ((h1_2) callback).b(formError);
            return;
        }
        callback.getClass();
    }
}
