/*
 * Supplies the reusable composable content for the ride suggestion card's request button, for use
 * as a button's row content.
 */
package home.dalrato

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringResources
import app.ui.spacing.boldTitle
import app.ui.spacing.getOnButton

internal object DalraToCardComposables {

    // Content of the ride suggestion card's request button
    internal val requestButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.ride_suggestion_card_request_title),
            style = MaterialTheme.typography.boldTitle.copy(
                color = MaterialTheme.colors.getOnButton()
            )
        )
    }
}
