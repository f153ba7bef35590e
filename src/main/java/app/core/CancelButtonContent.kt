/*
 * Draws a "Cancel" label, primary-coloured when enabled is true and gray otherwise, and is called
 * from a button's row content with that row's scope.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CancelButtonContent(
    private val enabled: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "Cancel",
            color = if (enabled) MaterialTheme.colorScheme.primary else Color.Gray
        )
    }
}
