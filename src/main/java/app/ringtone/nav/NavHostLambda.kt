/*
 * One callback class serves four roles chosen by kind, and its four untyped captures are cast
 * differently for each role. Kind 1 registers the routes on a NavGraphBuilder. Kind 2 emits
 * ringtone menu rows into a LazyListScope. Kind 3 records a snackbar message and its colors. Any
 * other kind handles the daily-reminder switch. If a capture has the wrong type for the chosen
 * kind, the cast fails with ClassCastException.
 */
package app.ringtone.nav

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.theme.AppColors
import app.theme.Tint
import ringtone.ui.ListItemGetter
import ringtone.ui.RingtoneMenuContent
import app.inject.RouteScreenContent
import app.inject.RouteScreenWithArgs
import app.ringtone.ui2.RingtoneScreenUtils
import screens.Screen

// invoke() delegates to different types based on `kind`
class NavHostLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                arg as NavGraphBuilder
                // The primary and secondary routes both use RouteScreenContent with first as the
                // Context and second as the view model. They differ only in the trailing Int, 0 or
                // 1.
                arg.composable(Screen.primary.route) { entry ->
                    RouteScreenContent(this@NavHostLambda.first as Context, this@NavHostLambda.second as RingtonesViewModelSam, 0)(this, entry)
                }
                arg.composable(Screen.secondary.route) { entry ->
                    RouteScreenContent(this@NavHostLambda.first as Context,
                        this@NavHostLambda.second as RingtonesViewModelSam,
                        1)(this, entry)
                }
                // The tertiary route also reads third as the SnackbarHostState.
                arg.composable(Screen.tertiary.route) { entry ->
                    RouteScreenWithArgs(this@NavHostLambda.first as Context, this@NavHostLambda.second as RingtonesViewModelSam, this@NavHostLambda.third as SnackbarHostState, 0)(this, entry)
                }
                // ringtoneId is declared as an Int argument, so the segment must parse as an Int,
                // as in details/42. This route reads fourth as the NavHostController.
                arg.composable(
                    "details/{ringtoneId}",
                    listOf(navArgument("ringtoneId") { type = NavType.IntType })
                ) { entry ->
                    RouteScreenWithArgs(this@NavHostLambda.first as Context, this@NavHostLambda.second as RingtonesViewModelSam, this@NavHostLambda.fourth as NavHostController, 1)(this, entry)
                }
                return Unit
            }
            2 -> {
                arg as LazyListScope
                (this.first as List<*>).also {
                    // first must be the list, and it gets one row per element. ListItemGetter(1,
                    // list) supplies the content types. RingtoneMenuContent builds each row from
                    // the model in second and the callbacks in third and fourth.
                    arg.items(
                        it.size,
                        contentType = ListItemGetter(1, it),
                        itemContent = { index -> RingtoneMenuContent(
                                    it,
                                    this@NavHostLambda.second as RingtonesModel,
                                    this@NavHostLambda.third as () -> Unit,
                                    this@NavHostLambda.fourth as (String) -> Unit
                                )(this, index) }
                    )
                }
                return Unit
            }
            // The incoming string goes into fourth, while second is cleared and third is set.
            // first must be the RingtonesViewModelSam that receives both snackbar colors.
            3 -> {
                (arg as String).also { snackText ->
                    (this.second as MutableState<Boolean>).value = false
                    (this.third as MutableState<Boolean>).value = true
                    (this.fourth as MutableState<Any?>).value = snackText
                    val ringtonesViewModelSam = this.first as RingtonesViewModelSam
                    ringtonesViewModelSam.updateSnackContentColor(Tint.base)
                    ringtonesViewModelSam.updateSnackContainerColor(AppColors.snackContainer)
                }
                return Unit
            }
            else -> {
                // Here arg is the switch's new checked value. first is the Context, second the
                // optional permission launcher, third the view model, and fourth the current
                // reminder state.
                val isChecked = arg as Boolean
                val context = this.first as Context
                val viewModel = this.third as RingtonesViewModelSam
                val reminderEnabled = this.fourth as MutableState<Boolean>

                // Only a real change acts. Checking an already enabled reminder, or unchecking a
                // disabled one, does nothing.
                if (isChecked && !reminderEnabled.value) {
                    // On API 33 and above without the notification permission granted, only the
                    // permission request is launched and the reminder stays off. A null launcher
                    // makes this step do nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0
                    ) {
                        (this.second as ActivityResultLauncher<String>?)?.launch("android.permission.POST_NOTIFICATIONS")
                    } else {
                        // Enabling updates the state, persists the preference, schedules the daily
                        // work and shows a confirming toast, in that order.
                        reminderEnabled.value = true
                        viewModel.preference.setDailyReminder(true)
                        RingtoneScreenUtils.scheduleDailyWork(context)
                        Toast.makeText(context, "Daily ringtone reminder Enabled", Toast.LENGTH_SHORT).show()
                    }
                } else if (!isChecked && reminderEnabled.value) {
                    // Disabling follows the same order: state, preference, cancelled work, toast.
                    reminderEnabled.value = false
                    viewModel.preference.setDailyReminder(false)
                    RingtoneScreenUtils.cancelDailyWork(context)
                    Toast.makeText(context, "Daily ringtone reminder Disabled", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
        }
    }
}
