/*
 * Renders text either under a spinner or alone, chosen by the kind code. Because it implements the
 * composable function type, an instance can be passed wherever a one-argument content lambda is
 * expected.
 */
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Kind 0 is the content of a card showing a progress indicator; other kinds are button content.
class TextCardContent(
    private val text: String,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            // Spinner over text, 10 dp apart and centred in a column padded by 15 dp.
            0 -> {
                Column(
                    Modifier.padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = text)
                }
            }
            else -> {
                // Every other kind shows the bare text.
                Text(text = text)
            }
        }
    }
}
