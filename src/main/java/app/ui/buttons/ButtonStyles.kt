/*
 * Builds a family of Compose buttons that all render through the private ApplicationButton, which
 * sets the content color and button text style and then hands a composable pair to a
 * caller-supplied wrapper Box. That Box draws the shape, border, background and click handling.
 * Each public button folds its enabled and disabled parameters into one effective flag that drives
 * the animated colors and clickability. The disabled flag alone swaps the content for a loading
 * indicator. SimpleTextButton, LightTextButton and OutlineLightTextButton differ only in the
 * modifier they hand to PlainButton.
 */
package app.ui.buttons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.safeClickable
import app.page.LoadingProgressIndicator
import app.ui.spacing.PassengerTheme
import app.ui.spacing.buttonDisable
import app.ui.spacing.getOnButton
import app.ui.spacing.onButtonDisable
import app.ui.spacing.separator

/**
 * Previews PrimaryButton with disabled set, so it shows the loading indicator instead of the
 * "Text" label, drawn in the disabled colors.
 */
@Preview
@Composable
fun ButtonsPreview() {
    PassengerTheme {
        PrimaryButton(
            disabled = true,
            onClick = {},
            content = { Text(text = "Text") })
    }
}

@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Shadows the parameter so every later use sees the combined flag; for example enabled = true
    // with disabled = true gives false, so the button stops taking clicks and turns grey.
    val enabled = enabled && !disabled
    // Animating the color fades the text between primary and separator when the flag flips,
    // instead of switching at once.
    val color by animateColorAsState(if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.separator)

    // The border always stays separator-colored; only the content color animates. Clip comes
    // before clickable so the ripple stays inside the rounded shape.
    ApplicationButton(
        wrapper = {
            Box(
                modifier = modifier
                    .border(1.dp, MaterialTheme.colors.separator, MaterialTheme.shapes.medium)
                    .clip(MaterialTheme.shapes.medium)
                    .heightIn(min = 52.dp)
                    .clickable(enabled = enabled, onClick = onClick)
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                // Receives the content and loading indicator pair from ApplicationButton, centered
                // by this Box.
                it()
            }
        },
        content = content,
        disabled = disabled,
        color = color
    )
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabled: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    onClick: () -> Unit,
    safeClick: Boolean = false,
    content: @Composable () -> Unit
) {
    val enabled = enabled && !disabled
    // Uses the onButton colors because this button fills its background with primary, so the
    // content needs a contrasting color.
    val contentColor by animateColorAsState(if (enabled) MaterialTheme.colors.getOnButton() else MaterialTheme.colors.onButtonDisable)

    // Setting both min and max to 52dp pins the height. The background color animates separately
    // from the content color, and safeClick picks the safeClickable modifier over plain clickable.
    // Padding comes after the click modifier, so the padded area also takes clicks.
    ApplicationButton(
        wrapper = {
            Box(
                modifier = modifier
                    .heightIn(min = 52.dp, max = 52.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        animateColorAsState(
                            if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.buttonDisable
                        ).value
                    )
                    .then(
                        if (safeClick)
                            Modifier.safeClickable(enabled = enabled, onClick = onClick)
                        else
                            Modifier.clickable(enabled = enabled, onClick = onClick)
                    )
                    .padding(contentPadding),
                contentAlignment = Alignment.Center
            ) {
                it()
            }
        },
        content = content,
        disabled = disabled,
        color = contentColor
    )
}

@Composable
fun PrimaryTextButton(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Same enabled logic as the other buttons, but the wrapper below has no border or background
    // and only 4dp of padding, giving a compact text-only target.
    val enabled = enabled && !disabled
    val color by animateColorAsState(if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.separator)
    ApplicationButton(
        wrapper = {
            Box(
                modifier = modifier
                    .clip(MaterialTheme.shapes.medium)
                    .clickable(enabled = enabled, onClick = onClick)
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                it()
            }
        },
        content = content,
        disabled = disabled,
        color = color
    )
}

/**
 * Clips to the medium shape before delegating; the positional arguments follow PlainButton's
 * order, where disabled comes before enabled.
 */
@Composable
fun SimpleTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = PlainButton(modifier.clip(MaterialTheme.shapes.medium), disabled, enabled, onClick, content)

/**
 * Passes color both as LocalContentColor and into the button text style, so Text and icons in the
 * content both pick it up. The wrapper decides everything around the inner pair.
 */
@Composable
private fun ApplicationButton(
    disabled: Boolean,
    color: Color,
    content: @Composable () -> Unit,
    wrapper: @Composable (inner: @Composable () -> Unit) -> Unit
) {
    CompositionLocalProvider(LocalContentColor provides color) {
        ProvideTextStyle(MaterialTheme.typography.button.copy(color = color)) {
            wrapper {
                // Both AnimatedVisibility blocks sit in the same wrapper Box, so while disabled
                // changes the fading content and indicator overlap in the center rather than
                // stacking.
                AnimatedVisibility(visible = !disabled) {
                    Box(contentAlignment = Alignment.Center) {
                        content()
                    }
                }
                AnimatedVisibility(visible = disabled) {
                    LoadingProgressIndicator()
                }
            }
        }
    }
}

/**
 * Adds only click handling and 14dp padding after the caller's modifier; shape, border, background
 * and height must come through modifier.
 */
@Composable
private fun PlainButton(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val enabled = enabled && !disabled
    val color by animateColorAsState(if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.separator)
    ApplicationButton(
        wrapper = {
            Box(
                modifier = modifier
                    .clickable(enabled = enabled, onClick = onClick)
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                it()
            }
        },
        content = content,
        disabled = disabled,
        color = color
    )
}

@Composable
fun LightTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The border uses the same color as the fill, so it blends in. The height is fixed at 52dp,
    // and clip comes after border, so the fill and ripple follow the rounded shape.
    val buttonMeasure =
        modifier
            .border(1.dp, MaterialTheme.colors.background, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.background)
            .height(52.dp)
    PlainButton(buttonMeasure, disabled, enabled, onClick, content)
}

@Composable
fun OutlineLightTextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabled: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Same as LightTextButton but without a fill, so only the border, drawn in the background
    // color, marks the button's edge.
    val buttonMeasure =
        modifier
            .border(1.dp, MaterialTheme.colors.background, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .height(52.dp)
    PlainButton(buttonMeasure, disabled, enabled, onClick, content)
}
