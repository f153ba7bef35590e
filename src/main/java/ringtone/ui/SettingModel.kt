/*
 * Holds the icon, colour and texts for one settings row.
 */
package ringtone.ui

import androidx.compose.ui.graphics.Color

data class SettingModel(
    val icon: Int,
    val iconBackgroundColor: Color,
    val title: String,
    val description: String,
    val itemVisibility: Boolean,
)
