/*
 * Draws one fixed-size box of a code entry. The box shows an optional digit that fades and slides
 * in when set, and slides and fades out when cleared. An optional underline along the bottom edge
 * animates on its own flag. Because the digit's Text still has to draw something during its exit
 * animation after number becomes null, the composable remembers the last non-null digit and falls
 * back to it.
 */
package app.ui.directdebit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.extension.slideInFromOffset
import app.compose.extension.slideOutToOffset
import app.ui.spacing.backgroundSecondary

@Composable
fun ConfirmationBoxNumber(
    number: Char?,
    showUnderline: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keeps the last shown digit so it can still be drawn while animating out
    var character: Char? by remember { mutableStateOf<Char?>(null) }
    // This runs on every recomposition. A null number leaves the remembered digit unchanged, so
    // going from '7' to null still lets the exit animation draw '7'.
    if (number != null) character = number

    // Clipping comes before the background, so the fill stays inside the theme's small shape. Both
    // children set their own alignment, which overrides the box's TopStart default.
    Box(
        modifier = modifier
            .size(width = 40.dp, height = 56.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.backgroundSecondary),
        contentAlignment = Alignment.TopStart) {
        // Enter and exit pass the same -8dp offset to the slide helpers, with the fade ordered
        // first on enter and last on exit.
        AnimatedVisibility(
            visible = number != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + slideInFromOffset((-8).dp),
            exit = slideOutToOffset((-8).dp) + fadeOut()
        ) {
            // This prefers the current digit, then the remembered one. "0" is reached only if no
            // digit was ever given, and then number is null, so the text is not visible.
            Text(
                number?.toString() ?: character?.toString() ?: "0",
                style = MaterialTheme.typography.h1.copy(fontSize = 30.sp)
            )
        }
        AnimatedVisibility(
            visible = showUnderline,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(MaterialTheme.colors.primary)
            )
        }
    }
}
