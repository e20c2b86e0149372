/*
 * Preview composables for the favorites screen, kept as lambda values that callers must invoke
 * inside a composition.
 */
package app.favorites

import app.res.R
import app.ui.spacing.bodyActionable
import app.ui.spacing.contentButton
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope as r_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

object DalraToPreviews {
    /**
     * Shows the request title label.
     */
    val LabelPreview = @Composable {
            // Padding is 12dp horizontal and 4dp vertical; style and color come from theme
            // extensions, so they follow the active MaterialTheme.
            Text(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 4.dp
                ),
                text = stringResource(R.string.request_title),
                style = MaterialTheme.typography.bodyActionable,
                color = MaterialTheme.colors.contentButton
            )
    }

    /**
     * r_2 is an alias for ColumnScope, so this runs only as a Column child; it feeds
     * DalraToComponent two fixed Persian strings.
     */
    val DalraToPreview: @Composable r_2.() -> Unit = {
        DalraToComponent("محل کار", "خانه")
    }
}
