/*
 * Implements two callbacks over one set of captured values whose meaning depends on kind. Kind 0
 * is a transition spec for animated navigation: it reads entries from a State list, keeps a
 * z-index per entry in a float map, and asks three captured factories for enter, exit and size
 * transforms. The other kind handles a chosen menu title. It records a type on
 * RingtonesViewModelSam, then checks write-settings and runtime permissions and runs the action
 * for that title, or launches a permission or settings request when one is missing.
 */
package app.ringtone.ui

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.ringtone.screens.ContextLaunchAction
import app.ringtone.screens.LaunchAction
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

/**
 * For kind 0, first is the z-index map, second the ComposeNavigator, third to fifth the transition
 * factories, and sixth the State of entries; for the other kind, first is the Context, second the
 * view model, and third to sixth the four launchers.
 */
class RingtoneSelectionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val flagState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val animatedEntry = p1 as AnimatedContentTransitionScope<*>
                // Only transitions from an entry still present in the State list are animated;
                // otherwise the result has no enter or exit animation, z-index 0 and a default
                // SizeTransform.
                val transitionPair = if (animatedEntry.initialState in (sixth as State<List<*>>).value) {
                    val destinationId = (animatedEntry.initialState as NavBackStackEntry).id
                    val depthCache = first as MutableObjectFloatMap<String>
                    // The z-index is keyed by entry id and starts at 0 for an unseen id; moving to
                    // a different entry lowers it by 1 on a pop (navigator isPop or flagState) and
                    // raises it by 1 otherwise. For example, from 0 a forward move gives the
                    // target 1, and popping back from that entry stores 0.
                    var backwardDepth = depthCache.getOrPut(destinationId) { 0.0f }
                    val destinationId2 = (animatedEntry.targetState as NavBackStackEntry).id
                    if (destinationId2 != destinationId) {
                        if ((second as ComposeNavigator).isPop.value || flagState.value) {
                            backwardDepth -= 1.0f
                        } else {
                            backwardDepth += 1.0f
                        }
                    }
                    // The target's value is stored even when both ids match, in which case it just
                    // copies the initial entry's value.
                    depthCache[destinationId2] = backwardDepth
                    // All three factories receive the same scope, and the computed value becomes
                    // the target content's z-index in the ContentTransform.
                    val enter = (third as (Any?) -> Any?).invoke(animatedEntry) as EnterTransition
                    val exit = (fourth as (Any?) -> Any?).invoke(animatedEntry) as ExitTransition
                    val sizeTransform = (fifth as (Any?) -> Any?).invoke(animatedEntry) as SizeTransform?
                    ContentTransform(enter, exit, backwardDepth, sizeTransform)
                } else {
                    ContentTransform(
                        EnterTransition.None,
                        ExitTransition.None,
                        0.0f,
                        SizeTransform(),
                    )
                }
                return transitionPair
            }
            else -> {
                val title = p1 as String
                val context = first as Context
                // first must be an Activity, since it is cast to one for the permission and
                // settings checks; a plain Context throws ClassCastException.
                val activity = context as Activity
                // The four launch actions and applyAction are only built here; none of them runs
                // until a branch below invokes it.
                val storagePermissionAction = LaunchAction(third as ManagedActivityResultLauncher<*, *>, 4)
                val contactsPermissionAction = LaunchAction(fourth as ManagedActivityResultLauncher<*, *>, 5)
                val writeSettingsAction = ContextLaunchAction(fifth as ManagedActivityResultLauncher<*, *>, context, 4)
                val contactRingtoneAction = ContextLaunchAction(sixth as ManagedActivityResultLauncher<*, *>, context, 5)
                val applyAction = StateActionLambda(flagState, 23)

                // Titles not listed, "Defaults" among them, map to "RINGTONE"; the type is
                // recorded before any permission check, so it is set even when a request is
                // launched instead of the action.
                val type = when (title) {
                    "Share" -> "SHARE"
                    "Contacts" -> "CONTACT_RINGTONE"
                    "Alarm" -> "ALARM"
                    "Notification" -> "NOTIFICATION"
                    "Download" -> "DOWNLOAD"
                    else -> "RINGTONE"
                }
                (second as RingtonesViewModelSam).updateCurrentType(type)

                // A title with no branch below only updates the type.
                when (title) {
                    "Share" -> applyAction.invoke()
                    "Contacts" -> {
                        // A contact ringtone first needs the write-settings grant; without it only
                        // the settings launcher runs on this call.
                        if (!Settings.System.canWrite(activity)) {
                            writeSettingsAction.invoke()
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    permission.WRITE_EXTERNAL_STORAGE,
                                ) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    permission.WRITE_CONTACTS,
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                contactRingtoneAction.invoke()
                            } else {
                                contactsPermissionAction.invoke()
                            }
                        } else if (
                            ContextCompat.checkSelfPermission(
                                activity,
                                permission.WRITE_CONTACTS,
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            contactRingtoneAction.invoke()
                        } else {
                            contactsPermissionAction.invoke()
                        }
                    }
                    "Alarm", "Notification", "Defaults" -> {
                        // Alarm, notification and defaults go through the same write-settings
                        // gate, then need storage permission only up to API 28; above that,
                        // applyAction runs directly.
                        if (!Settings.System.canWrite(activity)) {
                            writeSettingsAction.invoke()
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    permission.WRITE_EXTERNAL_STORAGE,
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                applyAction.invoke()
                            } else {
                                storagePermissionAction.invoke()
                            }
                        } else {
                            applyAction.invoke()
                        }
                    }
                    "Download" -> {
                        // Download skips the write-settings check and needs storage permission
                        // only up to API 28.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    permission.WRITE_EXTERNAL_STORAGE,
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                applyAction.invoke()
                            } else {
                                storagePermissionAction.invoke()
                            }
                        } else {
                            applyAction.invoke()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
