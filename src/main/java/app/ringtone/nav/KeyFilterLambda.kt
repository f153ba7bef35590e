/*
 * Predicate over a string key. It is true when provider.keys() lacks the key, and the result
 * ignores kind.
 */
package app.ringtone.nav

import routing.NavKeyProvider

class KeyFilterLambda(
    val provider: NavKeyProvider,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val key = arg as String
        return when (kind) {
            0 -> {
                !provider.keys().contains(key)
            }
            else -> {
                !provider.keys().contains(key)
            }
        }
    }
}
