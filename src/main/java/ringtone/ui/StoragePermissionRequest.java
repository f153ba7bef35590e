/*
 * Starts a permission request through a caller-supplied launcher, choosing by variant between a
 * single storage-write request and a contacts request. Variants 0, 2 and 4 launch
 * WRITE_EXTERNAL_STORAGE as one String. Variants 1 and 3, every value from 5 up, and negative
 * values launch a String array with READ_CONTACTS and WRITE_CONTACTS, plus WRITE_EXTERNAL_STORAGE
 * on API 28 and below. invoke returns Unit at once, and results arrive in the launcher's callback.
 */
package ringtone.ui;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoragePermissionRequest implements Function0 {
    // selects which permission request invoke() launches
    public final int variant;
    /**
     * It must be registered with a contract whose input is a single String for variants 0, 2 and 4
     * and a String array for all others, because the variant alone decides what is passed to
     * launch.
     */
    public final ActivityResultLauncher launcher;

    public StoragePermissionRequest(ActivityResultLauncher launcher, int i) {
        this.variant = i;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return Unit.INSTANCE;
            case 1:
                int i = Build.VERSION.SDK_INT;
                ActivityResultLauncher activityResultLauncher = this.launcher;
                // For example, on API 28 the array holds three permissions, and on API 29 it holds
                // two.
                if (i <= 28) {
                    activityResultLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                } else {
                    activityResultLauncher.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                }
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return Unit.INSTANCE;
            case 3:
                int i2 = Build.VERSION.SDK_INT;
                ActivityResultLauncher activityResultLauncher2 = this.launcher;
                if (i2 <= 28) {
                    activityResultLauncher2.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                } else {
                    activityResultLauncher2.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                }
                return Unit.INSTANCE;
            case 4:
                this.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return Unit.INSTANCE;
            // Also catches negative values, which get the contacts request like 1 and 3.
            default:
                int i3 = Build.VERSION.SDK_INT;
                ActivityResultLauncher activityResultLauncher3 = this.launcher;
                if (i3 <= 28) {
                    activityResultLauncher3.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                } else {
                    activityResultLauncher3.launch(new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"});
                }
                return Unit.INSTANCE;
        }
    }
}
