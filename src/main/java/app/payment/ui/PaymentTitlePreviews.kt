/*
 * Previews the payment card title and the payment header, each inside the passenger preview
 * wrapper. Both previews show the full system UI on a background at API level 28.
 */
package app.payment.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.di2.Strings
import app.ui.spacing.PassengerPreview
import app.ui.spacing.cardTitle

@Preview(
    showSystemUi = true,
    showBackground = true,
    apiLevel = 28,
)
@Composable
private fun PaymentTitlePreview() {
    PassengerPreview {
        // The title is resolved with stringResource and drawn centred, using the theme's onPrimary
        // colour and cardTitle typography.
        Text(
            text = stringResource(id = Strings.payment),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.cardTitle,
        )
    }
}

@Preview(
    showSystemUi = true,
    showBackground = true,
    apiLevel = 28,
)
@Composable
private fun PaymentHeaderPreview() {
    PassengerPreview {
        // The header is expanded to show it in its fullest form; the callback does nothing.
        PaymentHeader(expanded = true) {}
    }
}
