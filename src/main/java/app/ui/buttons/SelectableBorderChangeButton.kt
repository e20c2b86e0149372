/*
 * Draws an outlined button whose selected state shows only in its border. The fill is
 * backgroundSecondary in both states. The 1 dp border switches between buttonBorder and
 * backgroundSecondary and passes through animate. titleTextColor is provided as LocalContentColor
 * around the whole button.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.ui.spacing.fab
import app.ui.spacing.PassengerPreview
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonBorder
import app.ui.spacing.titleTextColor

@Composable
fun SelectableBorderChangeButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // When unselected, the border takes the same color as the fill, so it blends in; selecting
    // turns it to buttonBorder.
    val themColor =
        if (selected) MaterialTheme.colors.buttonBorder else MaterialTheme.colors.backgroundSecondary
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.colors.titleTextColor,
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                MaterialTheme.colors.backgroundSecondary,
            ),
            contentPadding = PaddingValues(0.dp),
            shape = MaterialTheme.shapes.fab,
            border = BorderStroke(1.dp, animate(themColor)),
            content = { content() },
        )
    }
}

@Preview
@Composable
fun SelectableBorderChangeButtonPreview() {
    PassengerPreview {
        // Selected is true so the preview shows the buttonBorder state, with empty content.
        SelectableBorderChangeButton(selected = true, onClick = {}) {}
    }
}
