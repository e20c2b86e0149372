/*
 * Draws an outlined and a filled button, both 52dp tall with 12dp corners, each passing
 * ButtonContent a color and a wrapper that draws the clickable box. ButtonContent provides the
 * animated content color and button text style, then hands the wrapper a slot that fades between
 * the caller's content and a loading indicator. Only enabled controls clicks; while loading the
 * button stays clickable.
 */
package app.page

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.spacing.buttonDisable
import app.ui.spacing.getOnButton
import app.ui.spacing.onButtonDisable
import app.ui.spacing.separator

@Composable
fun OutlinedPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Animates between primary and separator when enabled flips, so text and icons fade instead of
    // jumping; the border stays separator in both states.
    val contentColor by animateColorAsState(if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.separator)

    ButtonContent(enabled, loading, contentColor, content) {
        // The wrapper receives ButtonContent's slot as it. Clip comes before clickable so the
        // press ripple stays inside the corners, and padding comes last so the 14dp inset stays
        // inside the clickable area.
        Box(
            modifier
                .border(1.dp, MaterialTheme.colors.separator, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .height(52.dp)
                .clickable(enabled, onClick = onClick)
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) {
            it()
        }
    }
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val contentColor by animateColorAsState(
        if (enabled) MaterialTheme.colors.getOnButton() else MaterialTheme.colors.onButtonDisable,
    )

    ButtonContent(enabled, loading, contentColor, content) {
        // The fill animates alongside the content color, so both fade together when enabled
        // changes.
        val color by animateColorAsState(
            if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.buttonDisable,
        )

        Box(
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(color)
                .clickable(
                    enabled,
                    onClick = onClick
                )
                .height(52.dp)
                .padding(14.dp),
            contentAlignment = Alignment.Center
        ) {
            it()
        }
    }
}

// Shows the content, or a loading indicator while loading, inside the given wrapper.
@Composable
fun ButtonContent(
    enabled: Boolean,
    loading: Boolean,
    contentColor: Color,
    content: @Composable () -> Unit,
    wrapper: @Composable (@Composable () -> Unit) -> Unit
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        // The color is set through both LocalContentColor and the text style, so Text and icons in
        // content pick it up without their own color arguments.
        ProvideTextStyle(MaterialTheme.typography.button.copy(color = contentColor)) {
            wrapper {
                // Both AnimatedVisibility blocks land in the wrapper's centered Box, so content
                // and indicator overlap in place while one fades out and the other fades in.
                AnimatedVisibility(
                    visible = !loading
                ) {
                    content()

                }

                AnimatedVisibility(
                    visible = loading,
                    content = LoadingIndicatorComposables.loadingIndicator
                )
            }
        }
    }
}
