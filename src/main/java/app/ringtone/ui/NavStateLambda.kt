/*
 * Implements two-argument lambdas chosen by kind. Kind 0 builds the saved-state Bundle of a
 * NavController, and kinds 1 and 2 compose the loading indicator and the ringtone screen. Kind 3
 * folds a coroutine context into a string, and the default kind merges a context element into an
 * accumulated context. For kind 0 only p2 is read, and for kinds 1 and 2 only p1 is read, as the
 * Composer. Each section of the nav state creates the out Bundle lazily, so nothing is allocated
 * when every section is empty.
 */
package app.ringtone.ui

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import ringtone.ui.RingtoneScreen
import ringtone.ui.LoadingIndicator
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class NavStateLambda(val kind: Int) : (Any?, Any?) -> Any? {
    // Only the second argument selects the action.
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Writes the controller state under the keys NavController reads back.
            val navController = p2 as NavController
            val controllerState = navController.impl
            val navigatorNames = ArrayList<String>()
            val navigatorStateBundle = bundleOf()
            for ((name, navigator) in controllerState.navigatorProvider.navigators.toMap()) {
                // no navigator contributes saved state
            }
            // outState stays null until some section has data; when every section is empty and no
            // deep link was handled, kind 0 returns null.
            var outState: Bundle? = null
            if (!navigatorNames.isEmpty()) {
                outState = bundleOf()
                navigatorStateBundle.putStringArrayList(
                    "android-support-nav:controller:navigatorState:names",
                    navigatorNames,
                )
                outState.putBundle("android-support-nav:controller:navigatorState", navigatorStateBundle)
            }
            val backStack = controllerState.backQueue
            if (!backStack.isEmpty()) {
                if (outState == null) {
                    outState = bundleOf()
                }
                val savedBackStack = ArrayList<Bundle>()
                // Each entry becomes a Bundle holding its id, destination id, arguments and the
                // state filled in by saveState; null arguments become an empty Bundle, so the args
                // key is always present.
                for (entryData in backStack) {
                    val destinationId = entryData.destination.id
                    var args = entryData.arguments
                    val savedState = bundleOf()
                    entryData.saveState(savedState)
                    val entrySave = bundleOf()
                    entrySave.putString("nav-entry-state:id", entryData.id)
                    entrySave.putInt("nav-entry-state:destination-id", destinationId)
                    if (args == null) {
                        args = bundleOf()
                    }
                    entrySave.putBundle("nav-entry-state:args", args)
                    entrySave.putBundle("nav-entry-state:saved-state", savedState)
                    savedBackStack.add(entrySave)
                }
                outState.putParcelableArrayList("android-support-nav:controller:backStack", savedBackStack)
            }
            val backStackMap = controllerState.backStackMap
            if (!backStackMap.isEmpty()) {
                if (outState == null) {
                    outState = bundleOf()
                }
                // The map is split into two parallel lists in iteration order, so position i of
                // the int array pairs with position i of the string list; for {5 to "a", 7 to
                // null} this writes [5, 7] and ["a", ""], with the null id becoming an empty
                // string.
                val backStackDestIds = IntArray(backStackMap.size)
                val backStackIds = ArrayList<String>()
                var index = 0
                for ((destinationId, id) in backStackMap) {
                    backStackDestIds[index] = destinationId
                    backStackIds.add(id ?: "")
                    index++
                }
                outState.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                outState.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds)
            }
            val backStackStates = controllerState.backStackStates
            if (!backStackStates.isEmpty()) {
                if (outState == null) {
                    outState = bundleOf()
                }
                val backStackStateIds = ArrayList<String>()
                // Each saved stack is stored under its own key formed by appending its id, for
                // example id "tab" ends in backStackStates:tab, and the id list written after the
                // loop names every such key.
                for ((id, states) in backStackStates) {
                    backStackStateIds.add(id)
                    val savedStates = ArrayList<Bundle>()
                    for (state in states) {
                        val stateData = state.a
                        val entrySave = bundleOf()
                        entrySave.putString("nav-entry-state:id", stateData.b as String?)
                        entrySave.putInt("nav-entry-state:destination-id", stateData.a)
                        // Null arguments are replaced by an empty Bundle here too, while the
                        // saved-state value is stored as given, null included.
                        var args = stateData.c as Bundle?
                        if (args == null) {
                            args = bundleOf()
                        }
                        entrySave.putBundle("nav-entry-state:args", args)
                        entrySave.putBundle("nav-entry-state:saved-state", stateData.d as Bundle?)
                        savedStates.add(entrySave)
                    }
                    outState.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", savedStates)
                }
                outState.putStringArrayList("android-support-nav:controller:backStackStates", backStackStateIds)
            }
            // The deep-link flag is written only when it is true, so a false flag adds no key.
            if (navController.deepLinkHandled) {
                if (outState == null) {
                    outState = bundleOf()
                }
                outState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled)
            }
            outState
        }
        1 -> {
            val composer = p1 as Composer
            // Both compose branches pass updateChangedFlags(1) as the changed mask and return
            // Unit.
            LoadingIndicator(updateChangedFlags(1), composer)
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            RingtoneScreen(updateChangedFlags(1), composer)
            Unit
        }
        3 -> {
            val current = p1 as String
            val element = p2 as CoroutineContext.Element
            // Folding with "" as the start joins the elements with ", ": the first element gives
            // just its own string, and each later one is appended after a comma, as in "A, B".
            if (current.isEmpty()) element.toString() else "$current, $element"
        }
        else -> {
            val accumulated = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Any element with the same key is dropped first, so the new element replaces it; if
            // nothing else remains, the element alone is the result.
            val removed = accumulated.minusKey(element.key)
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // Keep the continuation interceptor last so it is found quickly.
                val interceptor = removed[ContinuationInterceptor]
                // With no interceptor the call is q7.b_2(element, removed); with one, the
                // interceptor is taken out and passed first. For example, an interceptor D and a
                // job J, plus a new job J2, give removed = D and an empty left, so the call is
                // q7.b_2(D, J2).
                if (interceptor == null) {
                    q7.b_2(element, removed)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        q7.b_2(interceptor, element)
                    } else {
                        q7.b_2(interceptor, q7.b_2(element, left))
                    }
                }
            }
        }
    }
}
