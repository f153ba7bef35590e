/*
 * The four states are singleton objects, so callers match them by identity.
 */
package app.core

/** Where an in-app update stands. */
abstract class AppUpdateState

object AvailableState : AppUpdateState()

object NotAvailableState : AppUpdateState()

object InstalledState : AppUpdateState()

object ErrorState : AppUpdateState()
