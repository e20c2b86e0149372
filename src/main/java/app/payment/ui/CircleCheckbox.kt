/*
 * Shows a 24dp circle image that switches between checked and unchecked drawables and reports taps
 * through onCheckedChange. The caller holds the state and must flip checked itself, because the
 * callback passes no new value.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import app.compose.extension.touchable
import app.di2.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

@Composable
fun CircleCheckbox(
    checked: Boolean,
    onCheckedChange: () -> Unit
) {
    Image(
        painter = painterResource(id = (if (checked) DrawableRes.ic_checked_circle else DrawableRes.ic_un_checked_circle)),
        contentDescription = "checkbox",
        modifier = Modifier
            .size(24.dp)
            .touchable(onClick = onCheckedChange)
    )
}
