/*
 * Lays out one settings row from a SettingModel: a round icon button in the item's background
 * colour, the bold title with an optional description, and, if showToggle is set, a Switch at the
 * far end. The outer row pushes the icon-and-text group and the switch to opposite edges and
 * centres them vertically. The switch reflects isChecked and forwards changes to onCheckedChange;
 * it holds no state of its own, so the caller must pass the new value back.
 */
package ringtone.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class RingtoneInfoCard(
    private val showToggle: Boolean,
    private val isChecked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val item: SettingModel,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon button is decorative; its click handler is an empty lambda, remembered
                // so it stays the same instance.
                val onIconClick = remember { {} }
                FloatingActionButton(onIconClick, Modifier.size(50.dp).padding(5.dp), CircleShape, item.iconBackgroundColor, Color.White) {
                    Icon(painter = painterResource(id = item.icon), contentDescription = null)
                }
                Spacer(Modifier.size(8.dp))
                // With no description the title alone gets 16.dp of vertical padding instead of
                // 8.dp, so a one-line row is padded more than a two-line one.
                val verticalPadding = if (item.description.isEmpty()) 16.dp else 8.dp
                Column(
                    Modifier.padding(vertical = verticalPadding),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(item.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    if (item.description.isNotEmpty()) {
                        Text(item.description, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            if (showToggle) {
                Switch(isChecked, onCheckedChange)
            }
        }
    }
}
