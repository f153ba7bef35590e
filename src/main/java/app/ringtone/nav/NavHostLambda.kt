package app.ringtone.nav

import D1.z_2
import G1.j_2
import V.X_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.W1_2
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.local.RingtonesModel
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import d.f_2
import d0.d_2
import graphics.Tint
import kotlin.jvm.internal.Ref
import lists.LazyRowScope
import material.HostState
import ringtone.ui.ListItemGetter
import ringtone.ui.RingtoneMenuContent
import reminder.ReminderScheduler
import routing.ArgSpec
import routing.NavArgDescriptor
import routing.NavArgType
import routing.NavEntry
import routing.NavHostArg
import routing.NavHostScope
import rows.LazyItemSpec
import app.inject.RouteScreenContent
import app.inject.RouteScreenWithArgs
import screens.Screen
import state.StateUtils
import theme.AppColors
import util.ListUtils

// invoke() delegates to different types based on `kind`
class NavHostLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Each kind reads first to fourth as different types, so pairing a kind with the wrong fields
     * throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 sets the flag in first before calling second with third, a possibly null
                // Bundle, the entry and an empty list.
                arg as NavEntry
                (this.first as Ref.BooleanRef).element = true
                (this.second as j_2).a(
                    this.third as z_2, this.fourth as Bundle?, arg, emptyList()
                )
                return Unit
            }
            1 -> {
                // Kind 1 registers four routes; first must be a Context and second a
                // RingtonesViewModelSam.
                arg as NavHostScope
                W1_2.g(
                    arg,
                    Screen.primary.route,
                    null,
                    d_2(
                        -1939529727,
                        true,
                        RouteScreenContent(this.first as Context, this.second as RingtonesViewModelSam, 0)
                    ),
                    254
                )
                W1_2.g(
                    arg,
                    Screen.secondary.route,
                    null,
                    d_2(
                        210165560,
                        true,
                        RouteScreenContent(this.first as Context,
                            this.second as RingtonesViewModelSam,
                            1)
                    ),
                    254
                )
                W1_2.g(
                    arg,
                    Screen.tertiary.route,
                    null,
                    d_2(
                        -188547207, true, RouteScreenWithArgs(this.first as Context, this.second as RingtonesViewModelSam, this.third as HostState, 0)
                    ),
                    254
                )
                // This route carries one path argument, described by the single descriptor in the
                // list.
                W1_2.g(
                    arg,
                    "details/{ringtoneId}",
                    ListUtils.listOf(NavArgDescriptor(ArgSpec(NavArgType.defaultKind))),
                    d_2(
                        -587259974, true, RouteScreenWithArgs(this.first as Context, this.second as RingtonesViewModelSam, this.fourth as NavHostArg, 1)
                    ),
                    252
                )
                return Unit
            }
            2 -> {
                // Kind 2 adds one item per element of the list in first, so an empty list adds
                // none.
                arg as LazyRowScope
                (this.first as List<*>).also {
                    arg.content.addItems(
                        it.size,
                        LazyItemSpec(
                            null,
                            ListItemGetter(1, it),
                            d_2(-632812321, true,
                                RingtoneMenuContent(
                                    it,
                                    this.second as RingtonesModel,
                                    this.third as () -> Any?,
                                    this.fourth as (Any?) -> Any?
                                )
                            )
                        )
                    )
                }
                return Unit
            }
            // Kind 3 needs a String: second becomes false, third is set true through
            // StateUtils.update, fourth takes the text, and the snack colours are reset.
            3 -> {
                (arg as String).also { snackText ->
                    (this.second as X_2<Boolean>).value = false
                    StateUtils.update(this.third as X_2<Boolean>, true)
                    (this.fourth as X_2<Any?>).value = snackText
                    val ringtonesViewModelSam = this.first as RingtonesViewModelSam
                    ringtonesViewModelSam.updateSnackContentColor(Tint.base)
                    ringtonesViewModelSam.updateSnackContainerColor(AppColors.snackContainer)
                }
                return Unit
            }
            else -> {
                // Any other kind toggles the daily reminder. It acts only when isChecked differs
                // from reminderEnabled, so repeating the current value does nothing.
                val isChecked = arg as Boolean
                val context = this.first as Context
                val viewModel = this.third as RingtonesViewModelSam
                val reminderEnabled = this.fourth as X_2<Boolean>

                if (isChecked && !reminderEnabled.value) {
                    // On Android 13 and later without POST_NOTIFICATIONS granted, nothing is
                    // enabled here; the permission name goes to second instead, if second is
                    // non-null. Older versions skip the check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0
                    ) {
                        (this.second as f_2<String>?)?.a("android.permission.POST_NOTIFICATIONS")
                    } else {
                        // Switches on the state, the stored preference and the schedule together,
                        // so they agree.
                        reminderEnabled.value = true
                        viewModel.preference.setDailyReminder(true)
                        ReminderScheduler.schedule(context)
                        Toast.makeText(context, "Daily ringtone reminder Enabled", 0).show()
                    }
                } else if (!isChecked && reminderEnabled.value) {
                    // Switches off all three together, mirroring the enable path.
                    reminderEnabled.value = false
                    viewModel.preference.setDailyReminder(false)
                    ReminderScheduler.cancel(context)
                    Toast.makeText(context, "Daily ringtone reminder Disabled", 0).show()
                }
                return Unit
            }
        }
    }
}
