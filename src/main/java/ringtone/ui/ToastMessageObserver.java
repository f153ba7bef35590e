/*
 * Shows a short toast with the error message when a consent form is dismissed with an error.
 */
package ringtone.ui;

import android.content.Context;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ToastMessageObserver implements ConsentForm.OnConsentFormDismissedListener {
    public final Context context;

    public ToastMessageObserver(Context context) {
        this.context = context;
    }

    @Override
    public final void onConsentFormDismissed(FormError message) {
        // A null error produces no toast, so dismissals without an error stay silent.
        if (message != null) {
            Toast.makeText(this.context, message.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
