/*
 * Compose card body telling the user that a downloaded update is waiting for a restart. It is
 * built as a callable object, so a caller holding the two callbacks renders it by invoking it.
 * Restart and the corner refresh icon both fire onSecondaryClick, while Later fires
 * onPrimaryClick, so the caller decides what each of the two callbacks does.
 */
package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content shown once an update has been downloaded and is waiting for a restart.
class InstallUpdateCardContent(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // Box lets the icon button overlay the column and be aligned to the top-end corner
        // independently of the text layout.
        Box {
            Column(
                modifier = Modifier.padding(12.dp)
            ) {
                Text(
                    text = "App install",
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = "An update has just been downloaded.\nRestart to update",
                    modifier = Modifier.padding(top = 10.dp),
                    style = MaterialTheme.typography.titleMedium
                )
                // Full-width row puts the filled Restart button first, with 12dp end padding
                // separating it from the Later text button.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                ) {
                    Button(
                        onClick = { onSecondaryClick() },
                        modifier = Modifier.padding(end = 12.dp)
                    ) {
                        Text(text = "Restart")
                    }
                    TextButton(
                        onClick = { onPrimaryClick() }
                    ) {
                        Text(text = "Later")
                    }
                }
            }
            // Aligned through the Box scope, this icon repeats the Restart action by calling the
            // same callback as the Restart button.
            IconButton(
                onClick = { onSecondaryClick() },
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                Icon(
                    Icons.Filled.Refresh,
                    contentDescription = null
                )
            }
        }
    }
}
