/*
 * Previews SelectableButton twice inside PassengerPreview, first with true and then with false as
 * its first argument, using empty lambdas and sample text with an 8 dp Space between them.
 */
package app.ui.buttons

import app.ui.spacing.PassengerPreview
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.ui.layout.Space

@Preview
@Composable
fun SelectableButtonStatePreviews() {
    PassengerPreview {
        SelectableButton(true, {}) { Text("Sample") }
        Space(Dp(8f))
        SelectableButton(false, {}) { Text("Sample") }
    }
}
