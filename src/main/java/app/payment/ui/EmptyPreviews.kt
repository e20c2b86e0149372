/*
 * Previews the passenger preview wrapper with empty content, showing only what the wrapper draws.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.ui.spacing.PassengerPreview

@Preview
@Composable
@Suppress("EmptyFunctionBlock")
private fun EmptyPreview() {
    PassengerPreview { }
}
