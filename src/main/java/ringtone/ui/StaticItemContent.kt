package ringtone.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed content slots; the scope is a lazy item scope or, for the dismiss button, a button row scope. */
class StaticItemContent(val kind: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // The scope is never read; any kind other than 0, 1 or 2 shows the dismiss text.
        when (kind) {
            0 -> CircularProgressIndicator()

            1 -> Text("Error loading more ringtones")

            // renders nothing
            2 -> {}

            else -> Text("Got it!")
        }
    }

    /**
     * Shared instances for kinds 0 to 3, one per slot.
     */
    companion object {
        val PLACEHOLDER = StaticItemContent(0)
        val ERROR_MESSAGE = StaticItemContent(1)
        val SPACER = StaticItemContent(2)
        val DISMISS_BUTTON = StaticItemContent(3)
    }
}
