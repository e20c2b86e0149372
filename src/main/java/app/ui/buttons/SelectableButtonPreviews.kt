/*
 * Previews a SelectableBorderChangeButton given true and a SelectableButton given false inside
 * PassengerPreview, each with an empty lambda and sample text, separated by an 8 dp Space.
 */
package app.ui.buttons

import app.ui.spacing.PassengerPreview
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import app.ui.layout.Space

@Suppress("MagicNumber")
@Preview
@Composable
fun SelectableButtonPreviews() {
    PassengerPreview {
        SelectableBorderChangeButton(true, {}) { Text("Sample") }
        Space(Dp(8f))
        SelectableButton(false, {}) { Text("Sample") }
    }
}
