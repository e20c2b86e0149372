/*
 * Draws a checkbox as an icon button whose image switches between on and off drawables. It holds
 * no state, so the caller must store the value and pass it back as checked for the image to
 * change.
 */
package app.bnpl.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds
import app.resources8.StringIds

@Composable
fun Checkbox(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val resource = if (checked) {
        DrawableIds.ic_control_checkbox_on_active
    } else {
        DrawableIds.ic_control_checkbox_off_active
    }

    // A tap reports the negation of the current value. The caller's modifier is applied to the
    // image, while the button itself uses a fresh Modifier with a themed background in the small
    // shape.
    IconButton(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = MaterialTheme.shapes.small
            )
    ) {
        Image(
            painter = painterResource(resource),
            contentDescription = stringResource(StringIds.terms_and_conditions),
            modifier = modifier.size(24.dp)
        )
    }
}
