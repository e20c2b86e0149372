/*
 * Draws one 40 by 56 dp character cell whose background and 2 dp bottom bar switch to error colors
 * when isError is set, and fades and slides its character in and out. A remembered state keeps the
 * last non-null character, so when number turns null the exit animation still shows the old
 * character instead of a placeholder. The bottom bar's visibility depends only on showBottom, not
 * on number.
 */
package app.time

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.extension.animate
import app.compose.extension.slideInFromOffset
import app.compose.extension.slideOutToOffset
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.errorBackground

@Composable
fun ConfirmationBoxNumber(
    number: Char?,
    showBottom: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    // Keeps the last shown number so it stays visible while the exit animation runs
    val offset = remember {
        mutableStateOf<Char?>(null)
    }

    val errorBackground = if (isError) {
        MaterialTheme.colors.errorBackground
    } else {
        MaterialTheme.colors.backgroundSecondary
    }

    val errorColor = if (isError) {
        MaterialTheme.colors.error
    } else {
        MaterialTheme.colors.primary
    }

    // Only non-null values are written, so a null number leaves the previous character stored for
    // the exit animation.
    if (number != null) {
        offset.setCharacter(number)
    }

    Box(
        modifier = modifier
            .size(40.dp, 56.dp)
            .clip(MaterialTheme.shapes.small)
            .background(
                color = animate(errorBackground)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = number != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn().plus(slideInFromOffset(-8.dp)),
            exit = slideOutToOffset(-8.dp).plus(fadeOut())
        ) {
            // While visible, number is shown. During exit, number is null and the stored character
            // is used. "0" appears only if nothing was ever stored.
            Text(
                text = number?.toString() ?: offset.getCharacter()?.toString() ?: "0",
                style = MaterialTheme.typography.h1.copy(fontSize = 30.sp)
            )
        }
        AnimatedVisibility(visible = showBottom, modifier = Modifier.align(Alignment.BottomCenter)) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(
                        color = animate(errorColor)
                    )
            )
        }
    }
}

/**
 * These helpers just read and write the state's value, making the offset state act as a stored
 * character.
 */
private fun MutableState<Char?>.getCharacter() = value

private fun MutableState<Char?>.setCharacter(number: Char?) {
    value = number
}
