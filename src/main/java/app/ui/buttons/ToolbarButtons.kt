/*
 * Draws small round toolbar buttons: a 40dp card with a centred 24dp tinted icon and an optional
 * animated indicator dot. The three public composables only pick the icon and turn the spaced flag
 * into an elevation. They then hand everything to the private BaseToolbarButton, which holds all
 * layout and click handling. The back variant mirrors its arrow by layout direction and never
 * shows the dot.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import shapes.Circle
import app.ui.spacing.PassengerPreview
import app.ui.spacing.SpacingTokens
import app.ui.spacing.fab
import app.ui.spacing.smallButton
import app.resources4.R

/**
 * The menu button is the only one here with visible = true, so it is the only preview button that
 * shows the indicator dot.
 */
@Preview
@Composable
fun ToolbarButtonsPreview() = PassengerPreview {
    val myModifier = Modifier
        .padding(16.dp)
        .width(40.dp)
        .height(40.dp)
    Row(modifier = Modifier.padding(16.dp)) {
        ToolbarButton(modifier = myModifier, onClick = {
        }, visible = false, icon = R.drawable.ic_notification)
        ToolbarMenuButton(modifier = myModifier, visible = true, onClick = {})
        ToolbarBackButton(modifier = myModifier, onClick = {})
    }
}

@Composable
fun ToolbarBackButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    spaced: Boolean = true,
    onClick: () -> Unit
) {
    // This is read during composition, so the arrow flips again whenever the layout direction
    // changes.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // With spaced = true the card gets a shadow of defaultSpacing; with false it drops to
    // zeroSpacing and the card sits flat.
    val elevation = if (spaced) Dp(SpacingTokens.defaultSpacing) else Dp(SpacingTokens.zeroSpacing)
    // The back icon is turned around for left-to-right layouts
    val rtlModifier = if (isRtl) {
        modifier
    } else {
        modifier.rotate(180f)
    }
    // visible is fixed to false here, so a back button never shows the indicator dot.
    BaseToolbarButton(
        modifier = rtlModifier,
        visible = false,
        color = color,
        contentDescription = contentDescription,
        elevation = elevation,
        icon = R.drawable.ic_back,
        onClick = onClick
    )
}

/**
 * This applies no rotation, so its default ic_back icon is drawn unmirrored in every layout
 * direction, unlike the one in ToolbarBackButton.
 */
@Composable
fun ToolbarButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    spaced: Boolean = true,
    visible: Boolean = false,
    @DrawableRes icon: Int = R.drawable.ic_back,
    onClick: () -> Unit
) {
    val elevation = if (spaced) Dp(SpacingTokens.defaultSpacing) else Dp(SpacingTokens.zeroSpacing)
    BaseToolbarButton(
        modifier = modifier,
        visible = visible,
        icon = icon,
        color = color,
        contentDescription = contentDescription,
        elevation = elevation,
        onClick = onClick
    )
}

@Composable
fun ToolbarMenuButton(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    spaced: Boolean = true,
    onClick: () -> Unit
) {
    val elevation = if (spaced) Dp(SpacingTokens.defaultSpacing) else Dp(SpacingTokens.zeroSpacing)
    BaseToolbarButton(
        modifier = modifier,
        icon = R.drawable.ic_menu,
        visible = visible,
        color = color,
        contentDescription = contentDescription,
        elevation = elevation,
        onClick = onClick
    )
}

/**
 * The caller's modifier comes before size(40.dp), so outer modifiers such as padding wrap around
 * the fixed 40dp card.
 */
@Composable
private fun BaseToolbarButton(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_menu,
    visible: Boolean = false,
    color: Color = MaterialTheme.colors.primary,
    contentDescription: String? = null,
    elevation: Dp = Dp(SpacingTokens.defaultSpacing),
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .size(40.dp),
        shape = MaterialTheme.shapes.smallButton,
        backgroundColor = MaterialTheme.colors.background,
        elevation = elevation,
    ) {
        // Material's Surface passes the card's minimum size down to its content, so this Box fills
        // the 40dp card and the whole card takes clicks. remember keyed on onClick keeps the same
        // wrapper lambda across recompositions until a new onClick arrives.
        Box(
            modifier = Modifier.clickable(onClick = remember(onClick) { { onClick() } })
        ) {
            // A 24dp icon centred in the 40dp card leaves 8dp on every side.
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .align(Alignment.Center),
                tint = color
            )
            // This child has no alignment of its own, so the Box places it at its default top
            // start. The dot scales in and out over 120 ms when visible changes.
            AnimatedVisibility(
                visible = visible,
                enter = scaleIn(animationSpec = tween(120)),
                exit = scaleOut(animationSpec = tween(120))
            ) {
                // Indicator dot in the top start corner of the button
                val color = MaterialTheme.colors.secondaryVariant
                // The local color above shadows the color parameter, so the dot uses
                // secondaryVariant and not the icon tint.
                val shape = MaterialTheme.shapes.fab
                // The modifiers apply 6dp of outer padding, then a background in the card colour
                // with 2dp padding around a 12dp size. This gives a 16dp ring whose inner dot
                // starts 8dp in from the corner.
                Circle(
                    color = color,
                    modifier = Modifier
                        .padding(6.dp)
                        .background(color = MaterialTheme.colors.background, shape = shape)
                        .padding(2.dp)
                        .size(12.dp)
                        .align(Alignment.TopStart)
                )
            }
        }
    }
}
