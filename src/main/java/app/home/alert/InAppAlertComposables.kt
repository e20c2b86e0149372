/*
 * Draws the in-app alert as a snackbar: a rounded, raised card as wide as its parent, holding the
 * message of the snackbar data passed in. The host in InAppAlertContainer passes this lambda to
 * SnackbarHost, which calls it for the snackbar it is showing.
 */
package app.home.alert

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.spacing.buttonTextPrimary
import app.ui.spacing.mediumTitle
import app.ui.spacing.successAlert

/**
 * Holds the snackbar renderer as a value, so callers pass it straight to a SnackbarHost's snackbar
 * parameter instead of wrapping it in a new lambda.
 */
object InAppAlertComposables {

    /**
     * Uses only the message; any action label or dismiss callback in the snackbar data is never
     * drawn, so the alert offers no button.
     */
    internal val alertSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.successAlert,
            elevation = 4.dp
        ) {
            // End padding is zero, so long text can run up to the card's right edge, while the
            // 13.dp top and bottom padding sets the card's height around the text.
            Box(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 13.dp,
                        end = 0.dp,
                        bottom = 13.dp
                    )
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Text is start-aligned with no line limit, so a long message wraps and the card
                // grows taller.
                Text(
                    text = snackbarData.message,
                    color = MaterialTheme.colors.buttonTextPrimary,
                    style = MaterialTheme.typography.mediumTitle,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
