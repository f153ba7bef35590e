/*
 * Picks the exit transition (kind 0) or the enter transition (any other kind) for animated
 * navigation between back stack entries. The direction comes from the navigator's isPop or from
 * popState. Either being true selects primaryTransition; otherwise secondaryTransition is used.
 * The chosen factory is called with the same transition scope.
 */
package app.ringtone.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator

/**
 * primaryTransition and secondaryTransition must return an ExitTransition for kind 0 and an
 * EnterTransition otherwise, because the result is cast to that type.
 */
class TransitionSelector(
    val navigator: ComposeNavigator,
    val primaryTransition: (Any?) -> Any?,
    val secondaryTransition: (Any?) -> Any?,
    val popState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = with(navigator) {
        val animatedEntry = p1 as AnimatedContentTransitionScope<*>
        when (kind) {
            0 -> {
                // Kind 0 looks at the initial entry, the one being left; its destination must be a
                // ComposeNavigator.Destination or the cast throws.
                val dest = (animatedEntry.initialState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // A pop reported by either source counts, so popState can force pop transitions
                // even when the navigator's isPop is false.
                if (isPop.value || popState.value) {
                    // no destination in the hierarchy supplies its own transition
                    for (node in dest.hierarchy) {
                        when (node) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                            else -> Unit
                        }
                    }
                    primaryTransition.invoke(animatedEntry) as ExitTransition
                } else {
                    for (node in dest.hierarchy) {
                        when (node) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                            else -> Unit
                        }
                    }
                    secondaryTransition.invoke(animatedEntry) as ExitTransition
                }
            }
            else -> {
                // The enter branch reads the target entry instead, the one being shown, with the
                // same pop test.
                val dest = (animatedEntry.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                if (isPop.value || popState.value) {
                    for (node in dest.hierarchy) {
                        when (node) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                            else -> Unit
                        }
                    }
                    primaryTransition.invoke(animatedEntry) as EnterTransition
                } else {
                    for (node in dest.hierarchy) {
                        when (node) {
                            is ComposeNavigator.Destination -> Unit
                            is ComposeNavGraphNavigator.ComposeNavGraph -> Unit
                            else -> Unit
                        }
                    }
                    secondaryTransition.invoke(animatedEntry) as EnterTransition
                }
            }
        }
    }
}
