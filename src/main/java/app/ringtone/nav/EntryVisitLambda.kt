/*
 * Callback run for each entry. It sets both shared flags to true, then forwards the entry to
 * host.n with the captured clearTop and saveState.
 */
package app.ringtone.nav

import G1.j_2
import kotlin.jvm.internal.Ref
import routing.NavEntry

class EntryVisitLambda(
    val firstFlag: Ref.BooleanRef,
    val secondFlag: Ref.BooleanRef,
    val host: j_2,
    val clearTop: Boolean,
    val saveState: m7.j_2
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val entry = arg as NavEntry
        (this).firstFlag.element = true
        (this).secondFlag.element = true
        host.n(entry, clearTop, saveState)
        return Unit
    }
}
