/*
 * Requests the contact read and write permissions through a launcher that takes a String array,
 * and adds WRITE_EXTERNAL_STORAGE on API 28 and below. invoke only starts the request and returns
 * Unit at once; the grant results arrive in the callback registered with the launcher.
 */
package ringtone.ui;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionRequest implements Function0 {
    public final ActivityResultLauncher launcher;

    public ContactsPermissionRequest(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        int i = Build.VERSION.SDK_INT;
        ActivityResultLauncher activityResultLauncher = this.launcher;
        // For example, API 28 sends three permissions in the array and API 29 sends two.
        if (i <= 28) {
            activityResultLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
        } else {
            activityResultLauncher.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
        }
        return Unit.INSTANCE;
    }
}
