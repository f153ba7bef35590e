/*
 * Handles a tap on a settings row, chosen by actionType, and reports problems through shared
 * Compose state: setting isLoadingState to true together with messageState and the view model's
 * snack colours shows a message. While isLoadingState is true every tap is ignored, so whatever
 * shows the message must reset it. Types 1 to 4 first check the network, type 5 opens privacy
 * options, and an unknown type does nothing.
 */
package ringtone.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.network.NetworkUtils
import app.theme.SnackWarningColor
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

class ItemClickAction(
    private val actionType: Int,
    private val item: SettingModel,
    private val viewModel: RingtonesViewModelSam,
    private val context: Context,
    private val isLoadingState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Returns early while the flag is set, so taps are dropped until the flag is cleared
        // elsewhere.
        if (isLoadingState.value) return

        when (actionType) {
            // Types 0 and 6 do nothing but show the item's own description as a dark-gray message.
            0, 6 -> {
                isLoadingState.value = true
                messageState.value = item.description
                viewModel.updateSnackContentColor(Color.White)
                viewModel.updateSnackContainerColor(Color.DarkGray)
            }
            1 -> if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    // The share text is built by formatting the app name and package name into the
                    // share-message string resource.
                    val text = context.getString(R.string.ringtone_share_msg_s8, context.getString(R.string.app_name), context.packageName)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, text)
                    }
                    context.startActivity(Intent.createChooser(intent, "Share vai"))
                } catch (e: Exception) {
                    // Any failure building or starting the chooser is shown as its exception
                    // message; a null message becomes the text "null" through toString.
                    val err = e.message.toString()
                    isLoadingState.value = true
                    messageState.value = err
                    viewModel.updateSnackContentColor(Color.White)
                    viewModel.updateSnackContainerColor(Color.DarkGray)
                }
            } else {
                val msg = context.getString(R.string.no_internet)
                isLoadingState.value = true
                messageState.value = msg
                viewModel.updateSnackContentColor(Color.White)
                viewModel.updateSnackContainerColor(Color.DarkGray)
            }
            2 -> if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    // Opens the store listing over HTTPS first; if no activity handles it, the
                    // market: scheme is tried with the same package name.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${"https://play.google.com/store/apps/details?id="}${context.packageName}")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                }
            } else {
                val msg = context.getString(R.string.no_internet)
                isLoadingState.value = true
                messageState.value = msg
                viewModel.updateSnackContentColor(Color.White)
                // Offline messages for types 2 to 4 use the warning container color; type 1 uses
                // dark gray.
                viewModel.updateSnackContainerColor(SnackWarningColor)
            }
            3 -> if (NetworkUtils.isNetworkAvailable(context)) {
                // Online, this only sets dialogState to true for whoever observes it.
                dialogState.value = true
            } else {
                val msg = context.getString(R.string.no_internet)
                isLoadingState.value = true
                messageState.value = msg
                viewModel.updateSnackContentColor(Color.White)
                viewModel.updateSnackContainerColor(SnackWarningColor)
            }
            4 -> if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    // The developer page uses the developer_name string as its id, with the same
                    // HTTPS-then-market fallback as type 2.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${"https://play.google.com/store/apps/developer?id="}${context.getString(R.string.developer_name)}")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${"market://search?q=pub:"}${context.getString(R.string.developer_name)}")))
                }
            } else {
                val msg = context.getString(R.string.no_internet)
                isLoadingState.value = true
                messageState.value = msg
                viewModel.updateSnackContentColor(Color.White)
                viewModel.updateSnackContainerColor(SnackWarningColor)
            }
            5 -> {
                // The privacy options form is shown only when the consent SDK reports it as
                // required; otherwise a short toast says it is not available.
                if (viewModel.consentManager.consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                ) {
                    // The cast means context must be an Activity here, or a ClassCastException is
                    // thrown.
                    val act = context as Activity
                    // ToastMessageObserver receives the form's dismissal callback.
                    val msgObserver = ToastMessageObserver(context)
                    UserMessagingPlatform.showPrivacyOptionsForm(act, msgObserver)
                } else {
                    Toast.makeText(context, "Not Available !", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
