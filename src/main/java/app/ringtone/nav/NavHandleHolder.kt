/*
 * Scoped model whose only state is the given StateHandle.
 */
package app.ringtone.nav

import lifecycle.ScopedModel
import lifecycle.StateHandle

class NavHandleHolder(
    val handle: StateHandle
) : ScopedModel()
