/*
 * Handles a tap on one set-ringtone menu entry. It maps the entry's title to a type string, stores
 * it in the view model, and then either checks permissions and opens the matching system screen or
 * sets a shared state flag. Contacts needs write-settings access and contact permission (plus
 * storage up to API 28) before the contact picker opens. Alarm, Defaults and Notification need
 * write-settings access and, up to API 28, storage permission before the flag is set. Download
 * needs only storage up to API 28. Share sets the flag directly. Each launcher is owned by the
 * caller, and its results return through its callback.
 */
package ringtone.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam;
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel;

import app.ringtone.ui2.RingtoneScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetRingtoneMenuAction implements Function0<Unit> {
    /**
     * Set to true to tell the caller it may go on; this class only ever sets it to true, never
     * back to false.
     */
    public final MutableState checked;
    public final Context context;
    /**
     * Launched with a String array through ContactsPermissionRequest.
     */
    public final ActivityResultLauncher contactsLauncher;
    public final SetRingtoneMenuModel menuModel;
    public final RingtonesViewModelSam sam;
    /**
     * Passed to openWriteSettings whenever the app lacks write-settings access.
     */
    public final ActivityResultLauncher settingsLauncher;
    /**
     * Launched with a one-element String array, so its contract must take an array.
     */
    public final ActivityResultLauncher storageLauncher;
    /**
     * Handed to openContactPicker once the Contacts checks pass.
     */
    public final ActivityResultLauncher writeLauncher;

    /**
     * The context must be an Activity for the Contacts and write-settings paths, because they cast
     * it.
     */
    public SetRingtoneMenuAction(
            SetRingtoneMenuModel model,
            RingtonesViewModelSam sam,
            Context context,
            MutableState checked,
            ActivityResultLauncher storageLauncher,
            ActivityResultLauncher settingsLauncher,
            ActivityResultLauncher contactsLauncher,
            ActivityResultLauncher writeLauncher) {
        this.menuModel = model;
        this.sam = sam;
        this.context = context;
        this.checked = checked;
        this.storageLauncher = storageLauncher;
        this.settingsLauncher = settingsLauncher;
        this.contactsLauncher = contactsLauncher;
        this.writeLauncher = writeLauncher;
    }

    @Override
    public final Unit invoke() {
        String str;
        SetRingtoneMenuModel setRingtoneMenuModel = this.menuModel;
        String title = setRingtoneMenuModel.getTitle();
        // map the menu title to the ringtone type, RINGTONE when unknown
        switch (title.hashCode()) {
            // Each case matches the title's hashCode and then confirms it with equals, because
            // different strings can share a hash. A hash hit with a different title, like a title
            // matching no case, yields RINGTONE. For example, "Alarm" gives ALARM and "Defaults"
            // gives RINGTONE.
            case -502807437:
                if (title.equals("Contacts")) {
                    str = "CONTACT_RINGTONE";
                    break;
                }
                str = "RINGTONE";
                break;
            case 63343153:
                if (title.equals("Alarm")) {
                    str = "ALARM";
                    break;
                }
                str = "RINGTONE";
                break;
            case 79847359:
                if (title.equals("Share")) {
                    str = "SHARE";
                    break;
                }
                str = "RINGTONE";
                break;
            case 708925042:
                if (title.equals("Defaults")) {
                    str = "RINGTONE";
                    break;
                }
                str = "RINGTONE";
                break;
            case 759553291:
                if (title.equals("Notification")) {
                    str = "NOTIFICATION";
                    break;
                }
                str = "RINGTONE";
                break;
            case 1492462760:
                if (title.equals("Download")) {
                    str = "DOWNLOAD";
                    break;
                }
                str = "RINGTONE";
                break;
            default:
                str = "RINGTONE";
                break;
        }
        // The type is stored before any permission check, so it changes even when this tap only
        // ends at a settings or permission screen.
        this.sam.updateCurrentType(str);
        Context context = this.context;
        MutableState mutableState = this.checked;
        ActivityResultLauncher activityResultLauncher = this.writeLauncher;
        ActivityResultLauncher activityResultLauncher2 = this.contactsLauncher;
        ActivityResultLauncher activityResultLauncher3 = this.settingsLauncher;
        ActivityResultLauncher activityResultLauncher4 = this.storageLauncher;
        // Alarm, Defaults and Notification fall through to the shared write-settings check below
        switch (title.hashCode()) {
            case -502807437:
                if (title.equals("Contacts")) {
                    // Throws ClassCastException if the context is not an Activity.
                    Activity activity = (Activity) context;
                    // Built up front but invoked only when a permission is missing.
                    ContactsPermissionRequest contactsPermissionRequest = new ContactsPermissionRequest(activityResultLauncher2);
                    // Write-settings access is checked first. When it is missing, this call ends
                    // after opening the settings screen, and nothing in this method resumes the
                    // flow when the user comes back.
                    if (!Settings.System.canWrite(activity)) {
                        RingtoneScreenUtils.openWriteSettings(activityResultLauncher3, context);
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        // A return value of 0 means granted. Up to API 28, both storage and
                        // contact write permissions must be held before the picker opens.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS") != 0) {
                            contactsPermissionRequest.invoke();
                        } else {
                            RingtoneScreenUtils.openContactPicker(activityResultLauncher, context);
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS") != 0) {
                        contactsPermissionRequest.invoke();
                    } else {
                        RingtoneScreenUtils.openContactPicker(activityResultLauncher, context);
                    }
                }
                return Unit.INSTANCE;
            case 63343153:
                if (title.equals("Alarm")) {
                    // Break leaves the switch and falls to the shared check after it, unlike the
                    // other cases, which return.
                    break;
                }
                return Unit.INSTANCE;
            case 79847359:
                if (title.equals("Share")) {
                    // Share needs no permission and just raises the flag.
                    mutableState.setValue(true);
                }
                return Unit.INSTANCE;
            case 708925042:
                if (title.equals("Defaults")) {
                    break;
                }
                return Unit.INSTANCE;
            case 759553291:
                if (title.equals("Notification")) {
                    break;
                }
                return Unit.INSTANCE;
            case 1492462760:
                if (title.equals("Download")) {
                    // Download skips the write-settings check. Storage permission matters only up
                    // to API 28, and above that the flag is set directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            mutableState.setValue(true);
                        } else {
                            activityResultLauncher4.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                        }
                    } else {
                        mutableState.setValue(true);
                    }
                }
                return Unit.INSTANCE;
            // A title that matches no case has already stored RINGTONE as its type, but nothing
            // else happens.
            default:
                return Unit.INSTANCE;
        }
        // Shared by Alarm, Defaults and Notification. For example, on API 30 with write-settings
        // access held the flag is set at once, while on API 28 without storage permission the
        // storage request launches instead.
        if (!Settings.System.canWrite((Activity) context)) {
            RingtoneScreenUtils.openWriteSettings(activityResultLauncher3, context);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                mutableState.setValue(true);
            } else {
                activityResultLauncher4.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        } else {
            mutableState.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
