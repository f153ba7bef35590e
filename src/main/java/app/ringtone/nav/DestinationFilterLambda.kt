/*
 * Predicate over a destination. It returns true when nav.l has no key equal to the destination's
 * t.a, whatever kind holds.
 */
package app.ringtone.nav

import D1.z_2
import G1.j_2

class DestinationFilterLambda(
    val nav: j_2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val navDestination = arg as z_2
        return when (kind) {
            0 -> {
                !nav.l.containsKey(navDestination.t.a)
            }
            else -> {
                !nav.l.containsKey(navDestination.t.a)
            }
        }
    }
}
