/*
 * Chooses a destination's content by kind and casts the untyped aux value to what that screen
 * needs. Kind 0 needs a SnackbarHostState, and any other kind needs a NavHostController. A wrong
 * aux type throws when the destination composes.
 */
package app.inject

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.utils.AppUtils
import app.ringtone.ui2.RingtoneScreenUtils
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam

/** Content of a navigation destination that needs one extra value; [kind] selects the screen. */
class RouteScreenWithArgs(
	private val context: Context,
	private val viewModel: RingtonesViewModelSam,
	private val aux: Any?,
	private val kind: Int,
) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		when (kind) {
			0 -> {
				val snackbarHostState = aux as SnackbarHostState
				AppUtils.RingtoneSettingsScreen(context, viewModel, snackbarHostState)
			}
			else -> {
				val args = entry.arguments
				// Only null arguments give -1. A bundle that lacks the key makes getInt return 0.
				val ringtoneId = args?.getInt("ringtoneId") ?: -1
				val navController = aux as NavHostController
				// The trailing lambda pops this destination off the back stack.
				RingtoneScreenUtils.RingtoneSettingsScreen(context, ringtoneId, viewModel) {
					navController.popBackStack()
				}
			}
		}
	}
}
