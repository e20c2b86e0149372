/*
 * Draws only the localized activate label, in the h2 style and the theme's button text color, with
 * no border or click handling. The RowScope receiver allows it to be used as RowScope content, as
 * in BnplPromotionSingletons.activateButton.
 */
package app.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di2.Strings
import app.ui.spacing.buttonTextPrimary

@Composable
internal fun RowScope.OutlinedActivateButton() {
    Text(
        text = stringResource(id = Strings.activate),
        color = MaterialTheme.colors.buttonTextPrimary,
        style = MaterialTheme.typography.h2
    )
}
