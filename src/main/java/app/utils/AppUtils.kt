/*
 * Compose helpers for a ringtone app's settings screen, reached through the companion without an
 * instance. RingtoneSettingsScreen collects the settings list from the view model and hides the
 * Privacy row until ad consent is obtained. It then builds the list through RingtoneListContent,
 * passing it the permission launcher and the reminder and feedback state holders. Those same
 * holders are shared with NavHostLambda, PreferenceResetCoroutine and
 * PermissionAndFeedbackCallback. The feedback flow runs in this order: showFeedbackDialog opens
 * the submit dialog, isSubmitting shows a progress dialog, and feedbackSent with feedbackResult
 * drives a one-off snackbar.
 */
package app.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.dialogs.RingtoneDialogUtils
import app.ringtone.nav.NavHostLambda
import com.google.android.ump.ConsentInformation
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import kotlinx.coroutines.CoroutineScope
import ringtone.ui.PermissionAndFeedbackCallback
import ringtone.ui.PreferenceResetCoroutine
import ringtone.ui.RingtoneInfoCard
import ringtone.ui.RingtoneListContent
import ringtone.ui.SettingModel

/**
 * Only the companion has members, so callers write AppUtils.getVersionInfo(context) and never
 * create an instance.
 */
abstract class AppUtils {

    companion object {

        /** One settings row; a row that is not visible emits nothing. */
        @Composable
        fun RingtoneItemList(
            context: Context,
            model: SettingModel,
            onItemClick: () -> Unit,
            disabled: Boolean = false,
            checked: Boolean = false,
            onToggle: (Boolean) -> Unit = {},
        ) {
            // RingtoneSettingsScreen hides the Privacy row by setting this flag to false.
            if (model.itemVisibility) {
                // A disabled row is still drawn, but its clicks are ignored; the card colour is
                // read from resources on each composition.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(8.dp).clickable(enabled = !disabled, onClick = onItemClick),
                    colors = CardDefaults.cardColors(containerColor = Color(ContextCompat.getColor(context, R.color.card_background))),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                ) {
                    // RingtoneInfoCard gets the same disabled, checked and toggle values and is
                    // invoked as the card body.
                    with(RingtoneInfoCard(disabled, checked, onToggle, model)) { invoke() }
                }
            }
        }

        /** The settings route: the daily reminder switch, the settings rows and the feedback dialog. */
        @Composable
        fun RingtoneSettingsScreen(context: Context, sam: RingtonesViewModelSam, snackBarHostState: SnackbarHostState) {
            Box {
                // The screen recomposes whenever the view model's settings flow emits a new list.
                val settings = sam.getSettingList.collectAsState()
                // This is a plain read rather than state, so a consent change shows up only on the
                // next recomposition.
                val consentObtained =
                    sam.consentManager.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                // rememberSaveable keeps these across configuration changes.
                val showFeedbackDialog = rememberSaveable { mutableStateOf(false) }
                val isSubmitting = rememberSaveable { mutableStateOf(false) }
                val feedbackSent = rememberSaveable { mutableStateOf(false) }
                val feedbackResult = rememberSaveable { mutableStateOf("") }

                // The privacy entry is only shown once consent has been obtained.
                val items = settings.value.map { item ->
                    if (item.title == "Privacy") item.copy(itemVisibility = consentObtained) else item
                }

                // The preference is read only when this slot is first created.
                val dailyNotification = remember {
                    // The key defaults to false when it is absent. Because this is not saveable, a
                    // configuration change rereads the preference instead of restoring the value.
                    mutableStateOf(sam.preference.sharedPreferences.getBoolean("daily_ringtone_notification", false))
                }
                // Plain remember, so an open rationale dialog is lost on rotation.
                val showRationale = remember { mutableStateOf(false) }
                // The launcher is handed to RingtoneListContent, so a row can start the request;
                // the result arrives in this callback.
                val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                    if (granted) {
                        // On grant, the shared reminder state goes to NavHostLambda, which is
                        // invoked with true.
                        NavHostLambda(context, null, sam, dailyNotification, 4)(true)
                    } else {
                        Toast.makeText(context, "Notification permission denied", Toast.LENGTH_SHORT).show()
                        // On denial, the toast appears first and then the rationale dialog.
                        showRationale.value = true
                    }
                }
                if (showRationale.value) {
                    // Both dismissing the dialog and tapping OK clear the flag, and that removes
                    // the dialog.
                    AlertDialog(
                        onDismissRequest = { showRationale.value = false },
                        confirmButton = { TextButton(onClick = { showRationale.value = false }) { Text("OK") } },
                        icon = { Icon(Icons.Filled.Notifications, contentDescription = null) },
                        title = { Text("Allow notifications to get the daily ringtone reminder.") },
                    )
                }

                LazyColumn(
                    content = RingtoneListContent(
                        items, context, launcher, sam, dailyNotification, feedbackSent, feedbackResult, showFeedbackDialog
                    )
                )

                // On Android 13 and later, without the notification permission the reminder goes off.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != 0
                ) {
                    // Keyed on Unit, the effect runs once per entry into this branch. Because the
                    // permission is checked on every recomposition, granting it removes the branch
                    // and cancels a running effect. The check compares against 0, the granted
                    // code.
                    LaunchedEffect(
                        Unit,
                        block = PreferenceResetCoroutine(sam, context, dailyNotification, null) as suspend CoroutineScope.() -> Unit
                    )
                }

                if (showFeedbackDialog.value) {
                    // Dismissing the dialog clears only its own flag; the callback receives every
                    // feedback holder and sets them itself.
                    RingtoneDialogUtils.showSubmitDialog(
                        { showFeedbackDialog.value = false },
                        PermissionAndFeedbackCallback(context, showFeedbackDialog, isSubmitting, sam, feedbackSent, feedbackResult, 1)
                    )
                }

                if (isSubmitting.value) {
                    // This progress dialog stays up for as long as isSubmitting is true.
                    RingtoneDialogUtils.showTitledDialog("FeedBack Submitting...")
                }

                // Keyed on the flag, so the message shows each time the flag turns on.
                LaunchedEffect(feedbackSent.value) {
                    if (feedbackSent.value) {
                        // showSnackbar suspends until the message is dismissed. Resetting the flag
                        // afterwards restarts this effect with false, and that pass does nothing.
                        snackBarHostState.showSnackbar(feedbackResult.value)
                        feedbackSent.value = false
                    }
                }
            }
        }

        /** The app's version, for the feedback record. */
        fun getVersionInfo(context: Context): String {
            // Flag 0 requests no extra package data, only the basic fields read below.
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // For example, versionName "1.2" with code 12 gives "version : 1.2 (12)"; a null
            // versionName prints as null.
            return "version : ${info.versionName} (${info.longVersionCode})"
        }
    }
}
