package app.ringtone.navigation

import androidx.compose.ui.graphics.vector.ImageVector

/** One bottom-bar entry: its route and its icons when selected and not. */
data class NavigationItem(
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector
)
