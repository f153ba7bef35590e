/*
 * Implements composable content lambdas that take a Composer and a changed mask, with kind
 * choosing what to emit from first and second. Every kind first checks whether the call can be
 * skipped. Otherwise it draws one of five things: a dialog navigator destination, a Compose
 * navigator destination, a navigation item icon, an input dialog backed by three remembered
 * states, or an update card built from two callbacks. The return value is always Unit.
 */
package app.ringtone.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.core.InstallUpdateCardContent
import app.ringtone.navigation.InputDialogContent
import app.ringtone.navigation.NavigationItem

class ComposeContentLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The secondary constructor puts its arguments in place: scope goes to first, entry to second,
     * and kind is fixed at 2, which is the branch that reads them in that order.
     */
    constructor(entry: NavBackStackEntry, scope: AnimatedContentScope) : this(scope, 2, entry)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Infix and binds tighter than ==, so the low two bits of the mask are compared with 2;
        // for a mask of 6, 6 and 3 is 2, and if the composer is also skipping, the group is ended
        // without emitting anything.
        if ((p2 as Int) and 0b11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (kind) {
                0 -> {
                    // first must be the dialog destination and second its back stack entry; the
                    // destination's own content is run with that entry and a changed mask of 0.
                    val destination = first as DialogNavigator.Destination
                    destination.content.invoke(second as NavBackStackEntry, composer, 0)
                }
                1 -> {
                    H7.k_2.f(first as SaveableStateHolder, second as d0.d_2, composer, 0)
                }
                2 -> {
                    val entry = second as NavBackStackEntry
                    // The entry's destination is cast to ComposeNavigator.Destination, so an entry
                    // whose destination is of another type throws ClassCastException here.
                    val destination = entry.destination as ComposeNavigator.Destination
                    destination.content.invoke(first as AnimatedContentScope, entry, composer, 0)
                }
                3 -> {
                    val item = second as NavigationItem
                    Q.b0_2.b(
                        if (first as String == item.route) item.selectedIcon else item.unselectedIcon,
                        item.route,
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                }
                4 -> {
                    // Each of the three states is remembered in its own replaceable group, so it
                    // is created only when the slot is Composer.Empty, and the same object comes
                    // back on later recompositions; the order of the groups must stay fixed for
                    // the slots to line up.
                    composer.startReplaceableGroup(298394002)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue == Composer.Empty) {
                        rememberedValue = mutableStateOf(TextFieldValue(""))
                        composer.updateRememberedValue(rememberedValue)
                    }
                    composer.endReplaceableGroup()
                    val textState = rememberedValue as MutableState<TextFieldValue>
                    composer.startReplaceableGroup(298396197)
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    composer.endReplaceableGroup()
                    val secondaryState = rememberedValue2 as MutableState<Boolean>
                    composer.startReplaceableGroup(298398210)
                    var rememberedValue3 = composer.rememberedValue()
                    if (rememberedValue3 == Composer.Empty) {
                        rememberedValue3 = mutableStateOf("")
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    composer.endReplaceableGroup()
                    val thirdState = rememberedValue3 as MutableState<String>
                    // The remembered text, flag and string states are passed to InputDialogContent
                    // with kind 1, together with the two callbacks from first and second.
                    Q.U0_2.c(
                        null,
                        null,
                        null,
                        null,
                        d0.i.d(
                            1298222603,
                            InputDialogContent(
                                first as () -> Unit,
                                second as (Any?) -> Unit,
                                textState,
                                secondaryState,
                                thirdState,
                                1,
                            ),
                            composer,
                        ),
                        composer,
                        196608,
                        31,
                    )
                }
                else -> {
                    // The default kind wraps an InstallUpdateCardContent built from the two
                    // callbacks in first and second.
                    Q.U0_2.c(
                        null,
                        null,
                        null,
                        null,
                        d0.i.d(
                            189924526,
                            InstallUpdateCardContent(first as () -> Unit, second as () -> Unit),
                            composer,
                        ),
                        composer,
                        196608,
                        31,
                    )
                }
            }
        }
        return Unit
    }
}
