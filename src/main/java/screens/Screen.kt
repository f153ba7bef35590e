/*
 * Gives primary, secondary and tertiary the route strings home, favorites and settings.
 */
package screens

/** The routes of the main screen's bottom bar. */
sealed class Screen(val route: String) {
    object primary : Screen("home")
    object secondary : Screen("favorites")
    object tertiary : Screen("settings")
}
