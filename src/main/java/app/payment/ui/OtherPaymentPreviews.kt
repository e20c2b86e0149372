/*
 * Previews the other-payment item with an empty click handler.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
internal fun OtherPaymentPreviews() {
    run {
        OtherPaymentItem {}
    }
}
