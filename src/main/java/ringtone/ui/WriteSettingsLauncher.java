/*
 * Runs one of three launcher-based actions chosen by variant. Variants 0, 3 and 4 open the system
 * screen where the user lets this app modify system settings. Variant 1 calls
 * RingtoneScreenUtils.openContactPicker, and variant 2 and every other value call
 * RingtoneScreenKt.pickContact. One launcher field serves all of these, so for the settings
 * variants its contract must accept an Intent. Each call returns Unit at once, and outcomes come
 * back through the launcher's callback.
 */
package ringtone.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.ringtone.ui2.RingtoneScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WriteSettingsLauncher implements Function0 {
    // selects which of the shared actions invoke() runs
    public final int variant;
    public final ActivityResultLauncher launcher;
    /**
     * Must be an Activity for the settings variants, which cast it to read the package name.
     */
    public final Context context;

    public WriteSettingsLauncher(ActivityResultLauncher launcher, Context context, int i) {
        this.variant = i;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                Context context = this.context;
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The "package:" data URI narrows the settings screen to this app's own entry
                // rather than the full list of apps.
                intent.setData(Uri.parse("package:" + ((Activity) context).getPackageName()));
                try {
                    this.launcher.launch(intent);
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Unable to open settings. " + e.getMessage(), 0).show();
                    return Unit.INSTANCE;
                }
            // Variants 1 and 2 open contacts through helpers in two different classes, so changing
            // one does not change the other.
            case 1:
                RingtoneScreenUtils.openContactPicker(this.launcher, this.context);
                return Unit.INSTANCE;
            case 2:
                RingtoneScreenKt.pickContact(this.launcher, this.context);
                return Unit.INSTANCE;
            case 3:
                Context context2 = this.context;
                Intent intent2 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent2.setData(Uri.parse("package:" + ((Activity) context2).getPackageName()));
                try {
                    this.launcher.launch(intent2);
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(context2, "Unable to open settings. " + e2.getMessage(), 0).show();
                    return Unit.INSTANCE;
                }
            case 4:
                Context context3 = this.context;
                Intent intent3 = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent3.setData(Uri.parse("package:" + ((Activity) context3).getPackageName()));
                try {
                    this.launcher.launch(intent3);
                    return Unit.INSTANCE;
                } catch (ActivityNotFoundException e3) {
                    Toast.makeText(context3, "Unable to open settings. " + e3.getMessage(), 0).show();
                    return Unit.INSTANCE;
                }
            default:
                // Any variant above 4, or a negative one, ends up here, the same as variant 2.
                RingtoneScreenKt.pickContact(this.launcher, this.context);
                return Unit.INSTANCE;
        }
    }
}
