package ringtone.ui;

import android.content.Context;
import android.widget.Toast;

import messages.MessageObserver;
import messages.ToastMessage;

public final class ToastMessageObserver implements MessageObserver {
    public final Context context;

    public ToastMessageObserver(Context context) {
        this.context = context;
    }

    @Override
    public final void onMessage(ToastMessage message) {
        // Null messages are dropped without showing a toast.
        if (message != null) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, message.text, 0).show();
        }
    }
}
