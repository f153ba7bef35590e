/*
 * Runs beforeSelect, then passes the title to onSelect, always in that order.
 */
package ringtone.ui

class TitleSelectionHandler(
    val beforeSelect: () -> Unit,
    val onSelect: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(title: String) {
        beforeSelect.invoke()
        onSelect.invoke(title)
    }
}
