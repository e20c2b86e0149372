/*
 * Draws a floating safety button in Compose. SafetyButton chooses the label from inProgress and
 * passes that same flag to SafetyFabButton as showCircle, so the badge dot shows exactly when the
 * in-progress label is used. SafetyFabButton layers a shadowed, clickable row holding an icon and
 * an animated label under a dot pinned to the top-start corner of a Box.
 */
package app.safety5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shapes.Circle
import app.res.DrawableResources
import app.res.StringResources
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.SpacingTokens
import app.ui.spacing.fab
import app.ui.spacing.inputError
import app.ui.spacing.regularTitle
import app.ui.spacing.smallButton

@Composable
fun SafetyButton(
    modifier: Modifier = Modifier,
    showText: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit
) {

    // The label is resolved again on every recomposition, so flipping inProgress swaps the text
    // without any extra state.
    val text = if (inProgress){
        stringResource(StringResources.safety_in_progress)
    } else {
        stringResource(StringResources.tapsi_security)
    }

    // inProgress is reused as showCircle, which ties the dot to the in-progress text.
    SafetyFabButton(modifier, showText, text, inProgress, onClick)
}

/**
 * Shows the expanded idle state, with the label visible and no dot.
 */
@Preview
@Composable
fun SafetyButtonPreview() = PassengerPreview {
    SafetyButton(
        showText = true,
        inProgress = false,
        onClick = {}
    )
}

@Composable
fun SafetyFabButton(
    modifier: Modifier = Modifier,
    showText: Boolean,
    safetyText: String,
    showCircle: Boolean,
    onClick: () -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Shadow and clip come before background so the fill and shadow follow the button shape.
        // Clickable comes after clip so the ripple stays inside that shape. Padding comes last, so
        // the 8dp inset is still part of the tap area.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = Dp(SpacingTokens.defaultSpacing),
                    shape = MaterialTheme.shapes.smallButton
                )
                .clip(MaterialTheme.shapes.smallButton)
                .background(MaterialTheme.colors.background)
                .clickable { onClick() }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(DrawableResources.ic_safety_v3_red),
                contentDescription = stringResource(StringResources.menu_safety)
            )
            // When hidden, the 4dp spacer collapses along with the text, leaving only the icon
            // inside the 8dp padding.
            AnimatedVisibility(visible = showText) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Space(4.dp)
                    Text(
                        text = safetyText,
                        style = MaterialTheme.typography.regularTitle
                    )
                }
            }
        }
        // The dot is drawn after the Row, so it paints over the button. Because padding(2) comes
        // before size(8), the onBackground fill covers 12dp, which leaves a 2dp ring around the
        // 8dp dot.
        AnimatedVisibility(visible = showCircle) {
            Circle(
                color = MaterialTheme.colors.inputError,
                modifier = Modifier
                    .background(
                        MaterialTheme.colors.onBackground,
                        MaterialTheme.shapes.fab
                    )
                    .padding(2.dp)
                    .size(8.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
