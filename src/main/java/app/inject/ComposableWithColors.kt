/*
 * Shows a Material 3 snackbar for the given data, passing the caller's container and content
 * colors straight through.
 */
package app.inject

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ComposableWithColors(
	data: SnackbarData,
	containerColor: Color,
	contentColor: Color
) {
	Snackbar(
		snackbarData = data,
		containerColor = containerColor,
		contentColor = contentColor
	)
}
