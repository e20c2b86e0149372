/*
 * Renders the localized credit-payment activation string as a full-width, centered bold h1
 * heading. It matches ActiveLaterText except for the color, which here is the theme's inverse
 * color instead of primary.
 */
package app.payment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.di2.Strings
import app.ui.spacing.h1Bold
import app.ui.spacing.inverse

@Composable
internal fun CreditPaymentActivationText() {
    // The copy call swaps only the color and leaves the rest of h1Bold unchanged.
    Text(
        text = stringResource(id = Strings.activation_of_credit_payment),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse)
    )
}
