/*
 * Turns a permission result into a call to onGranted or onDenied. Kind 0 takes the map from a
 * multiple-permission request, and any other kind takes a single Boolean.
 */
package ringtone.ui

class PermissionResultHandler(
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isGranted: Any?) {
        when (kind) {
            0 -> {
                // An empty map counts as granted. Otherwise the first denied entry calls onDenied
                // and returns, so onGranted runs only if every entry is true.
                if ((isGranted as Map<String, Boolean>).isNotEmpty()) {
                    for ((_, granted) in isGranted.entries) {
                        if (!granted) {
                            onDenied.invoke()
                            return
                        }
                    }
                    onGranted.invoke()
                } else
                    onGranted.invoke()
            }

            else -> {
                if (isGranted as Boolean)
                    onGranted.invoke()
                else
                    onDenied.invoke()
            }
        }
    }
}
