/*
 * Provides two parameterless composable lambdas for the BNPL error sheet. One is a full-width
 * centered label in the card-title style with the inverse color. The other is sheet content that
 * passes BNPLErrorBottomSheet a hard-coded message. Neither takes input, so each renders the same
 * output wherever it is placed.
 */
package bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources8.StringIds
import app.ui.spacing.cardTitle
import app.ui.spacing.inverse

object ErrorPreviews {

    /**
     * fillMaxWidth makes the text span the available width, so TextAlign.Center centers the label
     * across the whole row; without it the text box would shrink to its content and centering
     * would show little effect on one line.
     */
    internal val understandText: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(StringIds.understand),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.cardTitle.copy(
                    color = MaterialTheme.colors.inverse
                )
            )
        }

    /**
     * Needs a ColumnScope receiver, so it fits only slots that call it inside a column.
     */
    internal val previewContent: @Composable ColumnScope.() -> Unit =
        @Composable {
            // Fixed sample message with an empty handler, so the sheet renders
            // without any live error.
            BNPLErrorBottomSheet(
                modifier = Modifier,
                errorMessage = "برای غیر فعالسازی پرداخت اعتباری، ابتدا باید بدهی خود را تسویه کنید. سپس از همین طریق می توانید پرداخت اعتباری را غیر فعال کنید.",
                onUnderstandPressed = {}
            )
        }
}
