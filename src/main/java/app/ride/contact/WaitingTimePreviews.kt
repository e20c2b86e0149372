/*
 * Holds preview content for the waiting-time setting: a counter cell for an
 * AnimatedVisibilityScope, and two WaitingTimeSetting calls stacked in a Column.
 */
package app.ride.contact

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.spacing.bodyActionable
import app.ui.spacing.title
import app.compose.extension.localized

object WaitingTimePreviews {
    /**
     * The Int arrives as it and is shown through localized(). The fixed 24dp width, centered text
     * and single line keep every value in the same box.
     */
    val animatedCounterContent: @Composable (AnimatedVisibilityScope.(Int) -> Unit) = {
        Text(
            text = it.localized(),
            modifier = Modifier.width(24.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.title),
        )
    }

    val waitingTimeContent: @Composable (ColumnScope.() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The two calls differ only in their first two arguments: 0 with true here, and 5 with
            // false below. Both pass false and 5 after that, plus an empty trailing lambda.
            WaitingTimeSetting(0, true, false, 5) {}

            WaitingTimeSetting(5, false, false, 5) {}
        }
    }
}
