/*
 * Draws a flat filled button that marks selection by tinting both its fill and its content.
 * Selected gives primary content on a primary fill at alpha 0.1. Unselected gives titleTextColor
 * on backgroundSecondary. The same mainColor is provided as LocalContentColor and passed as the
 * button's contentColor. Only the fill goes through animate, while the content color switches
 * directly.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.ui.spacing.smallButton
import app.ui.spacing.PassengerPreview
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.titleTextColor

@Composable
fun SelectableButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // One color drives the text and icon tint, and at alpha 0.1 it also drives the selected fill.
    val mainColor =
        if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.titleTextColor
    CompositionLocalProvider(
        LocalContentColor provides mainColor,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = true,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = animate(if (!selected) MaterialTheme.colors.backgroundSecondary else MaterialTheme.colors.primary.copy(
                    alpha = 0.1f
                )),
                contentColor = mainColor,
                disabledBackgroundColor = Color.Black,
                disabledContentColor = Color.Black,
            ),
            contentPadding = PaddingValues(0.dp),
            shape = MaterialTheme.shapes.smallButton,
            content = { content() },
        )
    }
}

@Preview
@Composable
fun SelectableButtonPreview() {
    PassengerPreview {
        // Selected is true so the preview shows the tinted fill, with empty content.
        SelectableButton(selected = true, onClick = {}) {}
    }
}
