/*
 * Picks the composable for a navigation destination. Kind 0 shows RingtoneContent and any other
 * kind shows SettingsScreen, and both get the same context and view model. The animation scope and
 * back-stack entry passed to invoke are not used.
 */
package app.inject

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import ringtone.ui.RingtoneContent
import screens.SettingsScreen

/** Content of a navigation destination; [kind] selects which screen is shown. */
class RouteScreenContent(
	private val context: Context,
	private val viewModel: RingtonesViewModelSam,
	private val kind: Int,
) {
	@Composable
	operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		when (kind) {
			0 -> RingtoneContent(context, viewModel)
			else -> SettingsScreen(context, viewModel)
		}
	}
}
