/*
 * Holds two fixed composable lambdas for the direct-debit UI. The first draws the activate label
 * inside a RowScope, using the primary button text colour and h2 style. The second shows
 * UnregisteredDirectDebitCard with an activate callback that does nothing.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import app.ui.spacing.buttonTextPrimary

object OutlinedButtonSingletons {
    internal val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.direct_debit_activate),
            color = MaterialTheme.colors.buttonTextPrimary,
            style = MaterialTheme.typography.h2,
        )
    }

    /**
     * Because the callback is empty, tapping the card's activate action has no effect here.
     */
    internal val unregisteredCardContent: @Composable (ColumnScope.() -> Unit) = {
        UnregisteredDirectDebitCard(onActivateDirectDebit = {})
    }
}
