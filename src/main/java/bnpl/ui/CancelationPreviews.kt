/*
 * Stores three fixed composable lambdas for the cancellation UI, all with placeholder inputs. Two
 * render centered titles from string resources, each in its own typography and color. The third
 * renders BNPLCancellation in the Idle state with empty callbacks. Because they are stored values
 * rather than functions, each can be handed directly to any slot whose composable type matches.
 */
package bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources8.StringIds
import app.ui.spacing.bottomSheetTitle
import app.ui.spacing.cardTitle
import app.ui.spacing.inverse
import resource.Idle

object CancelationPreviews {

    /**
     * Copies the card-title style and changes only its color to the theme's primary color.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(StringIds.giving_up),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.cardTitle.copy(
                    color = MaterialTheme.colors.primary
                )
            )
        }

    /**
     * Built like lambda1, but uses the bottom-sheet title style with the inverse color.
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(StringIds.cancelation),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bottomSheetTitle.copy(
                    color = MaterialTheme.colors.inverse
                )
            )
        }

    /**
     * The ColumnScope receiver means this can only run inside a column-scoped slot; the endCall
     * and onConfirm handlers do nothing, so interacting with the sheet has no effect.
     */
    internal val lambda3: @Composable ColumnScope.() -> Unit =
        @Composable {
            BNPLCancellation(
                state = Idle,
                modifier = Modifier,
                endCall = {},
                onConfirm = {}
            )
        }
}
