/*
 * Wraps caller content in an elevated Card that takes the theme's smallButton shape and the given
 * background color. The content is laid out in a row that starts at the left, is vertically
 * centered, and is clickable as a whole.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.spacing.smallButton

@Composable
public fun Banner(
    color: Color,
    padding: Dp = 0.dp,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    Card(
        shape = MaterialTheme.shapes.smallButton,
        backgroundColor = color,
        elevation = 2.dp
    ) {
        // Clickable comes before padding, so the padded margin also responds to taps. When enabled
        // is false the row still shows but ignores clicks, and the default onClick does nothing.
        Row(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}
