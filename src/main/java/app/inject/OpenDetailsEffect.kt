/*
 * Navigates to "details/<id>", so id 42 gives details/42, and skips null or -1 ids. Once
 * isNavigated is true, every later call is blocked while it stays true.
 */
package app.inject

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

fun OpenDetailsEffect(
	ringtoneIdSingleLiveEvent: Int?,
	isNavigated: MutableState<Boolean>,
	navigate: NavHostController
) {
	if (ringtoneIdSingleLiveEvent != null && ringtoneIdSingleLiveEvent != -1) {
		if (!isNavigated.value) {
			isNavigated.value = true
			val route = "details/$ringtoneIdSingleLiveEvent"
			navigate.navigate(route)
		}
	}
}
