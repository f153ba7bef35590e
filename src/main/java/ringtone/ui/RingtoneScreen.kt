/*
 * Shows a paged list of ringtones where each row can play or pause with a progress ring, be marked
 * as a favorite, and open a menu for setting the tone, downloading it or sharing it.
 * RingtoneContent picks what to draw from the view model's loading state and hands the paged items
 * to RingtoneLazyList, which keeps the one open-row id shared by all rows. Each row in
 * RingtoneItemWithDialogs stores the chosen menu option as the view model's current type, then
 * steps through write-settings, storage and contacts permission launchers and a contact picker.
 * Every path that succeeds ends by setting showLoading, which runs viewModel.setRingtoneType once
 * and picks the result dialog from the message it returns.
 */
package ringtone.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.dialogs.RingtoneDialogUtils
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.LoadingState
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.SetRingtoneMenuModel

/**
 * Draws a spinner while the view model has no paging flow yet, while the loading state is Loading,
 * or when it is Success with zero items. It shows the error text on Error and the list only on
 * Success with at least one item. Playback is also tied to the host lifecycle here, so it stops
 * whatever row was playing.
 */
@Composable
fun RingtoneContent(context: Context, viewModel: RingtonesViewModelSam) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val ringtones by viewModel.loadingState.collectAsState()
    val data = viewModel.homeRingtones.collectAsState().value
    data?.let {
        // The paged items are collected before the when so that the refresh effect below also runs
        // while the loading state is still Loading or Error.
        val pagingItems = it.collectAsLazyPagingItems()
        when (ringtones) {
            is LoadingState.Loading -> {
                LoadingIndicator()
                Log.i("Load", "Loading state loading...")
            }

            is LoadingState.Error -> {
                // The smart cast does not apply to a delegated property, so the explicit cast is
                // needed; a null message falls back to the fixed text.
                Text((ringtones as LoadingState.Error).message ?: "Ringtone Not Found!")
            }

            is LoadingState.Success -> {
                // A Success state with an empty list is treated like loading, so the list never
                // shows as blank.
                if (pagingItems.itemCount == 0) {
                    Log.i("RingtoneViewModel", "ringtones item: ${pagingItems.itemCount}")
                    Log.i("Load", "success but list 0 loading...")
                    LoadingIndicator()
                } else {
                    RingtoneLazyList(context, viewModel, pagingItems)
                }
            }
        }

        // Keyed on the LazyPagingItems instance, the refresh runs on first composition and again
        // when a different paging flow arrives and a new instance is created. It does not run on
        // every recomposition.
        LaunchedEffect(pagingItems) {
            pagingItems.refresh()
        }
    } ?: run {
        LoadingIndicator()
        Log.i("Load", "run loading...")
    }

    // Stop playback when the screen leaves the foreground
    DisposableEffect(lifecycleOwner) {
        // The observer reacts only to ON_PAUSE, so playback stops when the screen goes to the
        // background but does not restart when it comes back.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                viewModel.stopMediaPlayer()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here keeps a disposed screen from holding on to the lifecycle, and
        // a fresh observer is added if the lifecycle owner changes.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Holds the id of the one open row for the whole list. A row passes its own id to open itself and
 * -1 to close it, so opening one row closes the one open before.
 */
@Composable
fun RingtoneLazyList(
    context: Context,
    viewModel: RingtonesViewModelSam,
    pagingData: LazyPagingItems<RingtonesModel>
) {
    var expandedItemId by remember { mutableIntStateOf(-1) }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Reading pagingData[pIndex] asks the pager to load the pages around that index.
        // Placeholder slots come back as null and draw nothing until their data arrives.
        items(pagingData.itemCount) { pIndex ->
            val ringItem = pagingData[pIndex]
            if (ringItem != null) {
                RingtoneItemWithDialogs(
                    context = context,
                    ringtone = ringItem,
                    viewModel = viewModel,
                    onItemClick = { value ->
                        viewModel.setMediaPlayerState(value)
                    },
                    stopMediaPlayer = { viewModel.stopMediaPlayer() },
                    expandedItemId = expandedItemId,
                    onExpand = { expandedItemId = it }
                )
            }
        }
    }
}

/**
 * One list row plus all the dialogs and permission launchers its menu can trigger. The row's id is
 * used as its playback index and as its expansion key.
 */
@Composable
fun RingtoneItemWithDialogs(
    context: Context,
    ringtone: RingtonesModel,
    viewModel: RingtonesViewModelSam,
    initialFavoriteState: Boolean = false,
    onItemClick: (Int) -> Unit,
    stopMediaPlayer: () -> Unit,
    expandedItemId: Int,
    onExpand: (Int) -> Unit
) {
    // The permission launchers and the rate dialog need an Activity, so this row only works when
    // the context passed in is one.
    val activity = context as Activity
    // Seeded from the model, again whenever another ringtone or a new stored mark comes in, and
    // flipped locally on each tap.
    var isFavorite by remember(ringtone.id, ringtone.isFavorite) { mutableStateOf(ringtone.isFavorite) }
    // These three flows are shared by every row, so each row recomposes when playback moves
    // between rows. The row compares the playing index with its own id.
    val playbackProgress by viewModel.playbackProgress.collectAsState()
    val currentlyPlayingIndex by viewModel.currentlyPlayingIndex.collectAsState()
    val currentType by viewModel.getCurrentType.collectAsState()
    val getId = ringtone.id
    val isExpanded = expandedItemId == getId
    val isPlaying = currentlyPlayingIndex == getId
    // These flags use rememberSaveable, so an open dialog, a pending loading step and a picked
    // contact survive a configuration change along with their activity-result launchers.
    var showWriteSettingsDialog by rememberSaveable { mutableStateOf(false) }
    var showStorageDialog by rememberSaveable { mutableStateOf(false) }
    var showStorageCheckDialog by rememberSaveable { mutableStateOf(false) }
    var showLoading by rememberSaveable { mutableStateOf(false) }
    var showSetRingtoneDialog by rememberSaveable { mutableStateOf(false) }
    var showRingtoneDialog by rememberSaveable { mutableStateOf(false) }
    var dialogMessage by rememberSaveable { mutableStateOf("") }
    var contactName by rememberSaveable { mutableStateOf("") }
    var contactNumber by rememberSaveable { mutableStateOf("") }

    // Launchers for activity results
    val contactPickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleContactResult(result, context) { name, number ->
            contactName = name
            contactNumber = number
            // Picking a contact is the last step of the contact-ringtone path: once the name and
            // number are stored, showLoading starts the set operation. If the picker is cancelled
            // or returns nothing, the row stays as it was.
            showLoading = true
        }
    }
    // With every storage permission granted, or with an empty request on Android 10 and later, the
    // set or download starts at once. A denial opens the explanation dialog, and that dialog can
    // launch the same request again.
    val storagePermissionLauncher = rememberStoragePermission(
        { showStorageDialog = true },
        { showLoading = true }
    )
    // Only a full grant moves on to the contact picker; any denial shows the storage-and-contacts
    // dialog instead.
    val storageAndContactPermissionLauncher = rememberStorageAndContactsPermission(
        { showStorageCheckDialog = true },
        { pickContact(contactPickerLauncher, context) }
    )
    // Used when write-settings access is missing. On return from the system screen, the callback
    // decides the next step from currentType.
    val ringtonePermissionLauncher = rememberRingtonePermissionLauncher(
        activity = activity,
        currentType = currentType,
        onWriteSettingPermissionDialog = { showWriteSettingsDialog = true },
        storagePermissionLauncher = storagePermissionLauncher,
        storageAndContactPermissionLauncher = storageAndContactPermissionLauncher,
        setAsRingtone = { showLoading = true }
    )

    // Precedence is expanded, then playing, then the default card color. For example, a row that
    // is playing and also open shows surfaceContainerHigh.
    val cardColor = if (isExpanded) {
        MaterialTheme.colorScheme.surfaceContainerHigh
    } else if (isPlaying) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        Color(ContextCompat.getColor(context, R.color.card_background))
    }
    // Tapping the card does the same as the expand toggle inside the row: it closes this row if it
    // is open, or opens it otherwise.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clickable { onExpand(if (expandedItemId == getId) -1 else getId) },
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column {
            // isFavorite gets initialFavoriteState, which defaults to false and is not passed by
            // RingtoneLazyList, so list rows use the toggle heart driven by favoriteChecked.
            RingtoneItem(
                ringtone = ringtone,
                isFavorite = initialFavoriteState,
                isPlaying = isPlaying,
                playbackProgress = playbackProgress,
                index = getId,
                favoriteChecked = isFavorite,
                expandedItem = isExpanded,
                onItemClick = onItemClick,
                onFavoriteClick = {
                    isFavorite = !isFavorite
                    viewModel.updateFavoriteStatus(ringtone)
                },
                onExpand = onExpand
            )
            // The menu is built only for the open row, so at most one row's menu exists at a time.
            if (isExpanded) {
                SetRingtoneMenu(ringtone, stopMediaPlayer) { option ->
                    viewModel.setCurrentType(option)
                    // The branch below uses the value the flow holds after setCurrentType, not the
                    // raw option index.
                    val type = viewModel.getCurrentType.value
                    // Share and download change no system setting, so they need no write access;
                    // download needs storage up to Android 9. With write access, a contact
                    // ringtone asks for the contacts permissions and then the contact; the other
                    // types start at once.
                    if (type == "SHARE") {
                        showLoading = true
                    } else if (type == "DOWNLOAD") {
                        // The download path skips the write-settings check. On Android 10 and
                        // later the empty request comes straight back as granted.
                        storagePermissionLauncher.launch(storagePermissions())
                    } else if (Settings.System.canWrite(context)) {
                        if (type == "CONTACT_RINGTONE") {
                            // Only reached with write access already present; the contact picker
                            // opens after the contacts permission request is granted.
                            ContactsPermissionRequest(storageAndContactPermissionLauncher).invoke()
                        } else {
                            showLoading = true
                        }
                    } else {
                        // ACTION_MANAGE_WRITE_SETTINGS returns no useful result code, so the
                        // launcher callback checks canWrite again when the user comes back.
                        ringtonePermissionLauncher.launch(
                            Intent(
                                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + context.packageName)
                            )
                        )
                    }
                }
            }
        }
    }

    // Permission dialogs
    PermissionDialogs(
        context = context,
        currentType = currentType,
        showWriteSettings = showWriteSettingsDialog,
        showStorage = showStorageDialog,
        showStorageAndContacts = showStorageCheckDialog,
        onDismissWriteSettings = { showWriteSettingsDialog = false },
        onDismissStorage = { showStorageDialog = false },
        onDismissStorageAndContact = { showStorageCheckDialog = false },
        onRequestWriteSettings = {
            ringtonePermissionLauncher.launch(
                Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
            )
        },
        onRequestStorage = {
            storagePermissionLauncher.launch(storagePermissions())
        },
        onRequestStorageAndContact = {
            ContactsPermissionRequest(storageAndContactPermissionLauncher).invoke()
        }
    )
    // While showLoading is true, a titled progress dialog matching the current type is shown. When
    // it turns false, this branch leaves composition and the effect below is cancelled if it has
    // not finished.
    if (showLoading) {
        RingtoneDialogUtils.showTitledDialog(
            title = when (currentType) {
                "SHARE" -> "Loading, wait..."
                "CONTACT_RINGTONE" -> "Contact Ringtone Settings..."
                "DOWNLOAD" -> "Downloading..."
                else -> "Ringtone Settings..."
            }
        )
        // Keyed on Unit, the effect runs once each time showLoading turns true, not on every
        // recomposition while it stays true.
        LaunchedEffect(Unit) {
            // contactName and contactNumber keep their last picked values, or stay empty if no
            // contact was picked, and they are passed for every type.
            dialogMessage = viewModel.setRingtoneType(context, ringtone, contactName, contactNumber)
            showLoading = false
            // A non-empty message means the view model has something to report, so the plain
            // message dialog opens. An empty message opens the rate dialog through
            // ShowRingtoneDialog.
            if (dialogMessage.isNotEmpty()) {
                showRingtoneDialog = true
            } else {
                showSetRingtoneDialog = true
            }
        }
    }
    // Drawn on every recomposition, but it shows something only while showSetRingtoneDialog is
    // true.
    ShowRingtoneDialog(
        showRingtone = showSetRingtoneDialog,
        context = context,
        activity = activity,
        dialogMsg = dialogMessage,
        dialogDismiss = { showSetRingtoneDialog = false },
        viewModel = viewModel
    )
    if (showRingtoneDialog) {
        RingtoneDialogUtils.showMessageDialog(
            context,
            viewModel,
            dialogMessage,
            { showRingtoneDialog = false }
        )
    }
}

/** Storage access is asked for only up to Android 9; later versions grant an empty request at once. */
fun storagePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()

/**
 * With no app able to answer ACTION_PICK, launch throws ActivityNotFoundException; this is caught
 * here and shown as a short toast with the exception message.
 */
fun pickContact(launcher: ActivityResultLauncher<Intent>, context: Context) {
    try {
        // Picking from the phone data table makes the returned URI point at one phone row, which
        // carries both the number and the display name.
        launcher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "No application available to pick a contact. " + e.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Both dialog actions call into the view model first and then dismiss, so the flag is cleared
 * whichever button is chosen.
 */
@Composable
fun ShowRingtoneDialog(
    showRingtone: Boolean,
    context: Context,
    activity: Activity,
    dialogMsg: String,
    dialogDismiss: () -> Unit,
    viewModel: RingtonesViewModelSam
) {
    if (showRingtone) {
        RingtoneDialogUtils.showRateUsDialog(
            context = context,
            viewModel = viewModel,
            dialogMsg = dialogMsg,
            setUnselectedRingtone = {
                viewModel.setUnselectedRingtone(context, false)
                dialogDismiss()
            },
            setRingtone = {
                viewModel.setRingtone(activity)
                dialogDismiss()
            }
        )
    }
}

/**
 * The result contents are ignored; only the current canWrite state matters. If access is now
 * granted, the flow goes on along the same path the menu would have taken for the current type. If
 * it is still missing, the explanation dialog opens, and it can relaunch this same launcher.
 */
@Composable
fun rememberRingtonePermissionLauncher(
    activity: Activity,
    currentType: String,
    onWriteSettingPermissionDialog: () -> Unit,
    storagePermissionLauncher: ActivityResultLauncher<Array<String>>,
    storageAndContactPermissionLauncher: ActivityResultLauncher<Array<String>>,
    setAsRingtone: () -> Unit
): ActivityResultLauncher<Intent> {
    return rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // Android requires write-settings access before any system ringtone, notification or alarm
        // setting can change, so it is checked before anything else.
        if (Settings.System.canWrite(activity)) {
            when (currentType) {
                "CONTACT_RINGTONE" -> ContactsPermissionRequest(storageAndContactPermissionLauncher).invoke()

                "DOWNLOAD" -> storagePermissionLauncher.launch(storagePermissions())
                else -> setAsRingtone()
            }
        } else {
            onWriteSettingPermissionDialog()
        }
    }
}

@Composable
fun rememberStoragePermission(
    onStoragePermissionDialog: () -> Unit,
    onPermissionGranted: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // all on an empty result map is true, so an empty request on newer Android versions counts as
    // granted.
    return rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
        if (perms.values.all { it }) {
            onPermissionGranted()
        } else {
            onStoragePermissionDialog()
        }
    }
}

@Composable
fun rememberStorageAndContactsPermission(
    onStorageAndContactsPermissionDialog: () -> Unit,
    onPermissionGranted: () -> Unit
): ActivityResultLauncher<Array<String>> {
    // Same rule as the storage launcher: every requested permission must come back granted, and a
    // single denial routes to the dialog.
    return rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            onPermissionGranted()
        } else {
            onStorageAndContactsPermissionDialog()
        }
    }
}

/**
 * Does nothing unless the picker returned RESULT_OK with a URI and the query returns at least one
 * row. In that case onContactSelected is not called and no loading starts.
 */
fun handleContactResult(result: ActivityResult, context: Context, onContactSelected: (String, String) -> Unit) {
    if (result.resultCode == Activity.RESULT_OK) {
        // A null projection returns every column of the row. The cursor is closed by use, even if
        // the callback throws.
        result.data?.data?.let { contactUri ->
            context.contentResolver.query(
                contactUri,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, so both indexes are checked
                    // before any value is read.
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

                    if (numberIndex != -1 && nameIndex != -1) {
                        val number = cursor.getString(numberIndex)
                        val name = cursor.getString(nameIndex)
                        // The callback gets the name first and the number second, the opposite of
                        // the order they are read in.
                        onContactSelected(name!!, number!!)
                    } else {
                        Toast.makeText(context, "Contact index not found", Toast.LENGTH_LONG).show()
                        Log.e("ContactPicker", "Column index not found")
                    }
                }
            }
        }
    }
}

/**
 * Each flag drives its own alert independently. Dismissing only clears that flag, while confirming
 * sends the matching permission request again.
 */
@Composable
fun PermissionDialogs(
    context: Context,
    currentType: String,
    showWriteSettings: Boolean,
    showStorage: Boolean,
    showStorageAndContacts: Boolean,
    onDismissWriteSettings: () -> Unit,
    onDismissStorage: () -> Unit,
    onDismissStorageAndContact: () -> Unit,

    onRequestWriteSettings: () -> Unit,
    onRequestStorage: () -> Unit,
    onRequestStorageAndContact: () -> Unit
) {
    // This alert follows a return from the system settings screen without write access; confirming
    // opens that screen again.
    if (showWriteSettings) {

        val message = context.getString(R.string.modify_system_settings)
        RingtoneDialogUtils.showAlertDialog(
            title = message,
            confirmText = "Go to Settings",
            onDismiss = onDismissWriteSettings,
            onConfirm = { onRequestWriteSettings() }
        )
    }

    if (showStorage) {
        val currentState = currentType
        // The wording depends on whether the storage request came from the download option or from
        // the ringtone path.
        val message = if (currentState == "DOWNLOAD") {
            context.getString(R.string.on_storage_permission)
        } else {
            context.getString(R.string.on_storage_permissio)
        }
        RingtoneDialogUtils.showAlertDialog(
            title = message, confirmText = "OK",
            onDismiss = onDismissStorage,
            onConfirm = { onRequestStorage() }
        )
    }

    if (showStorageAndContacts) {
        // Chooses the message by Android version: up to Android 9 one message is used, and from
        // Android 10 onward another.
        val message = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            context.getString(R.string.video_contact_download)
        } else context.getString(R.string.read_storages_access)
        RingtoneDialogUtils.showAlertDialog(
            title = message, confirmText = "OK",
            onDismiss = onDismissStorageAndContact,
            onConfirm = { onRequestStorageAndContact() }
        )
    }
}

/**
 * One row of the list: a play/pause button with an optional progress ring, then name and duration,
 * then the favorite heart and the expand toggle. The index parameter is the ringtone id, and it is
 * handed back through onItemClick.
 */
@Composable
fun RingtoneItem(
    ringtone: RingtonesModel,
    isFavorite: Boolean,
    isPlaying: Boolean,
    playbackProgress: Float,
    index: Int,
    favoriteChecked: Boolean,
    expandedItem: Boolean,
    onItemClick: (Int) -> Unit,
    onFavoriteClick: () -> Unit,
    onExpand: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks its children in order, so the 50 dp ring sits under the 50 dp button. The
        // button's 5 dp padding leaves a margin where the ring shows around it.
        Box(
            modifier = Modifier.clickable { }
        ) {
            // Circular playback progress around the play button
            if (isPlaying) {
                // The ring appears only on the row that is playing, and progress is read lazily
                // from the shared playbackProgress value.
                CircularProgressIndicator(
                    progress = { playbackProgress },
                    modifier = Modifier.size(50.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    trackColor = MaterialTheme.colorScheme.onTertiary
                )
            }
            // The button shows pause while this row is playing and play otherwise. In both cases
            // it sends the same id to onItemClick, and the view model decides what that toggles.
            FloatingActionButton(
                onClick = { onItemClick(index) },
                modifier = Modifier
                    .size(50.dp)
                    .padding(5.dp),
                shape = CircleShape,
                containerColor = ringtone.color,
                contentColor = Color.White
            ) {
                Icon(
                    imageVector = when (isPlaying) {
                        true -> IconProvider.pauseIcon()
                        false -> IconProvider.playIcon()
                    },
                    contentDescription = when (isPlaying) {
                        true -> "Stop"
                        false -> "Play"
                    }
                )
            }
        }
        // weight(1f) lets the text column take the space left between the play button and the two
        // trailing icons. Long names are cut to one line with an ellipsis.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        ) {
            Text(
                ringtone.showName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row {
                Text(
                    ringtone.duration.toDurationText() + ",",
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The label comes only from the duration: 5000 shows Notification and 5001 or more
                // shows Ringtone.
                Text(
                    when (ringtone.duration >= 5001L) {
                        true -> "Ringtone"
                        false -> "Notification"
                    },
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // With isFavorite true, the heart is always drawn filled and red whatever favoriteChecked
        // holds, though a tap still calls onFavoriteClick.
        if (isFavorite) {
            IconButton(onClick = { onFavoriteClick() }) {
                Icon(
                    imageVector = IconProvider.heartIcon(true),
                    contentDescription = "Favorite",
                    tint = Color.Red
                )
            }
        } else {
            // The toggle shows favoriteChecked, the row's local state, so the heart changes at
            // once on tap while the view model update runs.
            IconToggleButton(
                checked = favoriteChecked,
                onCheckedChange = { onFavoriteClick() }
            ) {
                Icon(
                    imageVector = IconProvider.heartIcon(favoriteChecked),
                    contentDescription = "Favorite",
                    tint = if (favoriteChecked) Color.Red else Color.Gray
                )
            }
        }
        // Sends the same open/close value as the card's own click, so both controls keep the one
        // shared expanded id in step.
        IconToggleButton(
            checked = expandedItem,
            onCheckedChange = { onExpand(if (expandedItem) -1 else ringtone.id) }
        ) {
            Icon(
                imageVector = when (expandedItem) {
                    true -> IconProvider.collapseLessIcon()
                    false -> IconProvider.expandMoreIcon()
                },
                contentDescription = "Expand",
                tint = Color.Gray
            )
        }
    }
}

/**
 * The Box fills the available space, and the spinner and its label are centered against each other
 * inside the Column.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(10.dp))
            Text("Loading...")
        }
    }
}

/**
 * Builds a fixed list of six options and reports only the tapped position (0 to 5) through
 * onOptionSelected. It is up to the view model's setCurrentType to map that position to a type.
 */
@Composable
fun SetRingtoneMenu(
    setRingtone: RingtonesModel,
    stopMediaPlayer: () -> Unit,
    onOptionSelected: (Int) -> Unit
) {
    val tones = listOf(
        SetRingtoneMenuModel(
            icon = IconProvider.repeatIcon(),
            title = "Defaults"
        ),

        SetRingtoneMenuModel(
            icon = IconProvider.notificationIcon(),
            title = "Notification"
        ),

        SetRingtoneMenuModel(
            icon = ImageVector.vectorResource(R.drawable.ic_stat_alarm),
            title = "Alarm"
        ),

        SetRingtoneMenuModel(
            icon = IconProvider.callIcon(),
            title = "Contacts"
        ),

        SetRingtoneMenuModel(
            icon = ImageVector.vectorResource(R.drawable.import_contacts_24px),
            title = "Download"
        ),

        SetRingtoneMenuModel(
            icon = IconProvider.shareIcon(),
            title = "Share"
        ))

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        items(tones.size) { index ->
            SetRingtoneMenuItem(setRingtone, tones[index]) {
                // Playback is stopped before the option is reported, so no preview keeps playing
                // while a permission screen or dialog is open.
                stopMediaPlayer()
                onOptionSelected(index)
            }
        }
    }
}

/**
 * The callback receives this item's model, but SetRingtoneMenu's handler ignores it and uses the
 * list position captured in its own lambda.
 */
@Composable
fun SetRingtoneMenuItem(
    setRingtone: RingtonesModel,
    model: SetRingtoneMenuModel,
    setToneOnItemClick: (SetRingtoneMenuModel) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Forcing alpha to 1 keeps the icon opaque even when the ringtone's own color is
        // translucent.
        FloatingActionButton(
            onClick = { setToneOnItemClick(model) },
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            containerColor = Color.White,
            contentColor = setRingtone.color.copy(alpha = 1f)
        ) {
            Icon(
                imageVector = model.icon,
                contentDescription = model.title
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Titles over 12 characters lose their side padding. Of the six titles the longest,
        // Notification, has exactly 12, so every item gets 4 dp.
        Text(
            text = model.title,
            modifier = Modifier
                .padding(horizontal = if (model.title.length > 12) 0.dp else 4.dp),
            textAlign = TextAlign.Center
        )
    }
}
