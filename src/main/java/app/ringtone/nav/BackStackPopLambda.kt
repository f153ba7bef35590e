/*
 * Callback run for each entry passed in. It sets the shared flag, then hands host.a the entry
 * together with the run of entries since the last handled position.
 */
package app.ringtone.nav

import G1.j_2
import android.os.Bundle
import kotlin.jvm.internal.Ref
import routing.NavEntry

class BackStackPopLambda(
    val flag: Ref.BooleanRef,
    val entries: ArrayList<NavEntry>,
    val index: Ref.IntRef,
    val host: j_2,
    val args: Bundle?
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val entry = arg as NavEntry
        (this).flag.element = true
        val indexOf = (this).entries.indexOf(entry)
        val subList: List<NavEntry>
        // Example: with index 1 and the entry at position 3, entries 1 to 3 are passed and index
        // becomes 4. An entry not in the list gives an empty run and leaves index unchanged.
        if (indexOf != -1) {
            // Pass on the entries from the last handled position up to and including this one
            val start = (this.index).element
            subList = (this).entries.subList(start, indexOf + 1)
            (this.index).element = indexOf + 1
        } else {
            subList = emptyList()
        }
        host.a(entry.destination, (this).args, entry, subList)
        return Unit
    }
}
