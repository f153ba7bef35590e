/*
 * Sets up a once-a-day background job and draws a Compose screen for applying one ringtone.
 * scheduleDailyWork and cancelDailyWork both use the unique work name "daily_ringtone" and must
 * keep using the same name. RingtoneSettingsScreen reads the ringtone list, playback flag and
 * current operation type from the view model. It builds permission, settings and contact-picker
 * launchers and passes them to the list content and the permission dialogs. Setting isProcessing
 * to true shows a progress dialog and starts the operation coroutine, which fills in the result or
 * message dialog state.
 */
package app.ringtone.ui2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.compose.ui.res.vectorResource
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.comon.RingtoneWorker
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import app.dialogs.RingtoneDialogUtils
import ringtone.ui.ContactsPermissionRequest
import ringtone.ui.IconProvider
import ringtone.ui.PermissionDialogs
import ringtone.ui.RingtoneDetailsListContent
import ringtone.ui.RingtoneDetailsOperationCoroutine
import ringtone.ui.SetRingtoneClickHandler
import ringtone.ui.ShowRingtoneDialog
import ringtone.ui.rememberRingtonePermissionLauncher
import ringtone.ui.rememberStorageAndContactsPermission
import ringtone.ui.rememberStoragePermission
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

/**
 * The class is abstract and all its members sit in the companion object, so they are called on the
 * class and it is never instantiated.
 */
abstract class RingtoneScreenUtils {

    companion object {

        /**
         * Works out the delay until the next 10:00 local time and enqueues a one-day periodic job
         * that first runs after that delay. For example, at 14:30 the 10:00 target is already
         * past, so it moves to tomorrow and the delay is 19.5 hours, logged as 1170 minutes. At
         * 09:00 the delay is 60 minutes.
         */
        @JvmStatic
        fun scheduleDailyWork(context: Context) {

            val now = Calendar.getInstance()


            val target = Calendar.getInstance()
            target.set(Calendar.HOUR_OF_DAY, 10)
            target.set(Calendar.MINUTE, 0)
            target.set(Calendar.SECOND, 0)
            target.set(Calendar.MILLISECOND, 0)

            // before() is strict, so at exactly 10:00:00.000 the target stays today and the delay
            // is 0.
            if (target.before(now)) {
                target.add(Calendar.DAY_OF_YEAR, 1)
            }

            val delay = target.timeInMillis - now.timeInMillis

            Log.i("work", "Scheduling with delay: ${delay / 1000 / 60} minutes")

            // The period is fixed at one day. setInitialDelay only shifts the first run, so later
            // runs follow the period rather than the clock time.
            val request =
                PeriodicWorkRequestBuilder<RingtoneWorker>(1, TimeUnit.DAYS)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .build()

            // With KEEP, a job already queued under "daily_ringtone" is left alone and the new
            // request is dropped. Calling this again does not reset the delay.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("daily_ringtone", ExistingPeriodicWorkPolicy.KEEP, request)

            Log.i("work", "work schedule start")
        }

        /**
         * Cancels by the same unique name used in scheduleDailyWork. A differing name would leave
         * the daily job running.
         */
        @JvmStatic
        fun cancelDailyWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("daily_ringtone")

            Log.i("work", "work cancel")
        }

        /**
         * Starts as null and is filled by the first getCloseIcon call. Every later call returns
         * that same ImageVector.
         */
        var cachedCloseIcon: ImageVector? = null

        /**
         * The ringtone shown is looked up by ringtoneId. The operation triggered in the list is
         * run whenever isProcessing turns true, either here or in a launcher callback.
         */
        @Composable
        fun RingtoneSettingsScreen(
            context: Context,
            ringtoneId: Int,
            sam: RingtonesViewModelSam,
            onBackClick: () -> Unit
        ) {

            // The cast throws ClassCastException if the context passed in is not an Activity.
            val activity = context as Activity
            val ringtoneLists = sam.ringtoneList.collectAsState(initial = emptyList()).value
            // This is null while the list is still the empty initial value or when no item has the
            // id. The null is passed on to the list content and the operation coroutine.
            val ringtones = ringtoneLists.find { it.id == ringtoneId }

            val isPlaying = sam.isPlaying.collectAsState()

            val options = listOf(
                SetRingtoneMenuModel(IconProvider.repeatIcon(), "Defaults"),
                SetRingtoneMenuModel(IconProvider.notificationIcon(), "Notification"),
                SetRingtoneMenuModel(ImageVector.vectorResource(R.drawable.ic_stat_alarm), "Alarm"),
                SetRingtoneMenuModel(IconProvider.callIcon(), "Contacts"),
                SetRingtoneMenuModel(ImageVector.vectorResource(R.drawable.import_contacts_24px), "Download"),
                SetRingtoneMenuModel(IconProvider.shareIcon(), "Share")
            )


            val operationType = sam.getCurrentType.collectAsState()

            // rememberSaveable keeps these flags and strings across configuration changes, so an
            // open dialog or a picked contact survives rotation.
            val showWriteSettingsDialog = rememberSaveable { mutableStateOf(false) }
            val showStorageDialog = rememberSaveable { mutableStateOf(false) }
            val showContactsDialog = rememberSaveable { mutableStateOf(false) }
            val isProcessing = rememberSaveable { mutableStateOf(false) }
            val showResultDialog = rememberSaveable { mutableStateOf(false) }
            val showMessageDialog = rememberSaveable { mutableStateOf(false) }
            val resultMessage = rememberSaveable { mutableStateOf("") }
            val selectedContactId = rememberSaveable { mutableStateOf("") }
            val selectedContactName = rememberSaveable { mutableStateOf("") }

            // The picker result goes to SetRingtoneClickHandler, along with the states for the
            // chosen contact's name and id and the processing flag.
            val contactPickerLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                SetRingtoneClickHandler(context, selectedContactName, selectedContactId, isProcessing, 0)(result)
            }

            val storagePermissionLauncher = rememberStoragePermission(
                { showStorageDialog.value = true },
                { isProcessing.value = true }
            )

            // On success the contact picker opens straight away. On denial the contacts dialog
            // flag is raised instead.
            val contactsPermissionLauncher = rememberStorageAndContactsPermission(
                { showContactsDialog.value = true },
                { openContactPicker(contactPickerLauncher, context) }
            )

            // The launcher is built with the operation type current at this composition, so it
            // sees any new type after a recomposition.
            val currentType = operationType.value
            val writeSettingsLauncher = rememberRingtonePermissionLauncher(
                activity,
                currentType,
                { showWriteSettingsDialog.value = true },
                storagePermissionLauncher,
                contactsPermissionLauncher,
                { isProcessing.value = true }
            )

            Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {

                IconButton(onClick = onBackClick) {
                    Icon(imageVector = getCloseIcon(), contentDescription = null)
                }

                LazyColumn {
                    RingtoneDetailsListContent(
                        options,
                        ringtones,
                        isPlaying,
                        sam,
                        context,
                        storagePermissionLauncher,
                        writeSettingsLauncher,
                        isProcessing,
                        contactsPermissionLauncher,
                        contactPickerLauncher
                    )(this)
                }
            }

            // Each dialog's visibility comes from its own flag. The dismiss lambdas clear that
            // flag, and the confirm lambdas open the matching settings screen or permission
            // request.
            PermissionDialogs(
                context,
                operationType.value,
                showWriteSettingsDialog.value,
                showStorageDialog.value,
                showContactsDialog.value,
                { showWriteSettingsDialog.value = false },
                { showStorageDialog.value = false },
                { showContactsDialog.value = false },
                { openWriteSettings(writeSettingsLauncher, context) },
                { storagePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) },
                { ContactsPermissionRequest(contactsPermissionLauncher).invoke() }
            )

            // This block stays in the composition only while isProcessing is true, so the progress
            // dialog and the coroutine live only as long as the flag is set.
            if (isProcessing.value) {
                // The dialog title depends on the operation type. For example, "DOWNLOAD" gives
                // "Downloading...", and any type not listed falls back to "Ringtone Settings...".
                val title = when (operationType.value) {
                    "SHARE" -> "Loading, wait..."
                    "CONTACT_RINGTONE" -> "Contact Ringtone Settings..."
                    "DOWNLOAD" -> "Downloading..."
                    else -> "Ringtone Settings..."
                }
                RingtoneDialogUtils.showTitledDialog(title = title)

                // With Unit as its key, the effect starts once each time this branch enters the
                // composition and does not restart on recomposition. It is cancelled when
                // isProcessing goes false and the branch leaves the composition.
                LaunchedEffect(
                    Unit,
                    block = RingtoneDetailsOperationCoroutine(
                        selectedContactId,
                        selectedContactName,
                        resultMessage,
                        showResultDialog,
                        showMessageDialog,
                        isProcessing,
                        context,
                        ringtones,
                        sam,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            ShowRingtoneDialog(
                showResultDialog.value,
                context,
                activity,
                resultMessage.value,
                { showResultDialog.value = false },
                sam
            )

            // The message dialog is composed only while its flag is set, and its dismiss callback
            // clears that flag.
            if (showMessageDialog.value) {
                RingtoneDialogUtils.showMessageDialog(
                    context,
                    sam,
                    resultMessage.value,
                    { showMessageDialog.value = false }
                )
            }

        }

        /**
         * Asks for a pick from phone-number contact data and hands the result to the launcher's
         * callback. If no app handles the intent, a short toast shows the exception message
         * instead.
         */
        @JvmStatic
        fun openContactPicker(
            contactPickerLauncher: ActivityResultLauncher<Intent>,
            context: Context
        ) {
            try {
                val contactPickerIntent =
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                contactPickerLauncher.launch(contactPickerIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No application available to pick a contact. ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * The "package:" URI opens the system write-settings page for this app rather than the
         * general list.
         */
        @JvmStatic
        fun openWriteSettings(
            writeSettingsLauncher: ActivityResultLauncher<Intent>,
            context: Context
        ) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The Activity cast sits outside the try, so a non-Activity context throws here and is
            // not caught by the ActivityNotFoundException handler.
            intent.data = Uri.parse("package:${(context as Activity).packageName}")
            try {
                writeSettingsLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Unable to open settings. ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Builds the 24 by 24 dp icon on the first call and stores it in cachedCloseIcon. Later
         * calls skip the builder.
         */
        fun getCloseIcon(): ImageVector {
            cachedCloseIcon?.let { return it }

            return ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The twelve points trace the outline of two crossing diagonal bars centred on
                // (12, 12). close() joins the last point back to the first.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(19.0f, 6.41f)
                    lineTo(17.59f, 5.0f)
                    lineTo(12.0f, 10.59f)
                    lineTo(6.41f, 5.0f)
                    lineTo(5.0f, 6.41f)
                    lineTo(10.59f, 12.0f)
                    lineTo(5.0f, 17.59f)
                    lineTo(6.41f, 19.0f)
                    lineTo(12.0f, 13.41f)
                    lineTo(17.59f, 19.0f)
                    lineTo(19.0f, 17.59f)
                    lineTo(13.41f, 12.0f)
                    close()
                }
            }.build().also { cachedCloseIcon = it }
        }

    }
}
