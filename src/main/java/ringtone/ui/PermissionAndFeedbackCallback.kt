/*
 * Handles two unrelated UI callbacks chosen by kind, casting the untyped constructor slots to
 * different types in each branch. Kind 0 checks write-settings access and then either requests
 * runtime permissions through one of two result launchers or calls onGranted or onDenied directly.
 * Any other kind submits feedback text: it flips two dialog states, builds a record of text, date,
 * app info and device name, and pushes it to the realtime database. The outcome is reported
 * through the success and failure actions. A slot of the wrong type fails with a
 * ClassCastException when invoked, not when constructed.
 */
package ringtone.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.core.FeedBackModel
import com.google.firebase.database.FirebaseDatabase
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import errors.FeedbackFailureAction
import feedback.FeedbackSuccessAction
import androidx.activity.result.ActivityResultLauncher
import app.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PermissionAndFeedbackCallback(
    val context: Context,
    val key: Any?,
    val launcher: Any?,
    val fallbackLauncher: Any?,
    val onGranted: Any?,
    val onDenied: Any?,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // context must be an Activity here or the cast throws. Without write-settings
                // access nothing is requested and only onDenied runs.
                if (Settings.System.canWrite(context as Activity)) {
                    if (key == "CONTACT_RINGTONE") {
                        val launcher = launcher as ActivityResultLauncher<Array<String>>
                        // On API 28 and below, WRITE_EXTERNAL_STORAGE is added to the two contact
                        // permissions. Newer versions ask only for the contact permissions.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            launcher.launch(
                                arrayOf<String>(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS
                                )
                            )
                        } else
                            launcher.launch(
                                arrayOf<String>(
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS
                                )
                            )
                    } else {
                        // For other keys, API 28 and below requests only the storage permission
                        // through the single-permission launcher. On newer versions no request is
                        // made and onGranted runs at once.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            (fallbackLauncher as ActivityResultLauncher<String>).launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } else
                            (onGranted as () -> Unit).invoke()
                    }
                } else
                    (onDenied as () -> Unit).invoke()
            }

            else -> {
                val mContext = context
                val showFeedBackDialog = key as MutableState<Boolean>
                val feedbackDialog = launcher as MutableState<Boolean>
                val viewModel = fallbackLauncher as RingtonesViewModelSam
                val feedBackDone = onGranted as MutableState<Boolean>
                val networkDialog = onDenied as MutableState<String>
                val feedback = p1 as String

                // Both dialog states change before the asynchronous write starts. The success and
                // failure actions receive feedbackDialog, feedBackDone and networkDialog so they
                // can update them once the write settles.
                showFeedBackDialog.value = false
                feedbackDialog.value = true

                val feedBackText = feedback
                val callback: () -> Unit = FeedbackSuccessAction(
                    viewModel,
                    feedbackDialog,
                    feedBackDone,
                    networkDialog,
                    2
                )
                val error: (Exception) -> Unit = FeedbackFailureAction(
                    viewModel,
                    feedbackDialog,
                    feedBackDone,
                    networkDialog,
                    3
                )

                val manufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT)
                // The manufacturer is prefixed only when the model does not already start with it.
                // For example, manufacturer "ACME" with model "X1" gives "ACME X1", while model
                // "ACME X1" is kept and upper-cased as is.
                val model = Build.MODEL!!.let {
                    if (it.startsWith(manufacturer)) {
                        it.uppercase(Locale.ROOT)
                    } else {
                        "$manufacturer $it".uppercase(Locale.ROOT)
                    }
                }
                val mData = Date()
                val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                val formattedData = dateFormat.format(mData)
                val feedbackInfo = "app id : " + context.packageName + " " + AppUtils.getVersionInfo(mContext)
                val feedBackAppInfo = FeedBackModel(
                    feedBackText,
                    formattedData,
                    feedbackInfo,
                    model
                )
                // push creates a new child with a generated key under feedback, so each submission
                // is stored separately. One of the two listeners runs when the write completes.
                FirebaseDatabase.getInstance().getReference("feedback")
                    .push()
                    .setValue(feedBackAppInfo)
                    .addOnSuccessListener {
                        callback()
                    }
                    .addOnFailureListener {
                        error(it)
                    }
            }
        }
    }
}
