/*
 * Draws a toggle switch and keeps a swipe state in step with an external value. Switch turns an
 * animated checked fraction into the track color and the thumb offset. It reports taps by asking
 * the caller for the opposite value rather than changing it. rememberSwipeableStateFor animates
 * its state toward each new value. When a swipe settles elsewhere, it reports the new value and
 * flips a flag so the animation toward the given value runs again.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.page

import shapes.Circle
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.resources4.R
import app.ui.spacing.PassengerTheme
import app.ui.spacing.SpacingTokens
import app.ui.spacing.disabledBackground
import app.ui.spacing.separator

@Composable
public fun Switch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    onToggle: (Boolean) -> Unit
) {
    // The target is 1F when checked and 0F when not, and both the gap and the color blend follow
    // this value.
    val coefficient = animate(if (checked) 1F else 0F)
    // Leading gap before the thumb: 0dp when unchecked, 12dp when checked, so the thumb slides
    // right as coefficient rises.
    val width = 12.dp * coefficient

    // An enabled track blends from separator at 0 to primary at 1, so it is halfway at 0.5. A
    // disabled switch uses one flat color whatever the coefficient is.
    val accent = when {
        enabled -> lerp(
            start = MaterialTheme.colors.separator,
            stop = MaterialTheme.colors.primary,
            fraction = coefficient
        )
        else -> MaterialTheme.colors.disabledBackground
    }

    // The same source is reused across recompositions, so the card's press state carries over.
    val interaction = remember(::MutableInteractionSource)

    // A tap only requests the flipped value; the switch moves once the caller passes a new
    // checked.
    Card(
        onClick = { onToggle(!checked) },
        modifier = modifier.size(width = 36.dp, height = 24.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        backgroundColor = accent,
        contentColor = contentColorFor(backgroundColor = accent),
        border = null,
        elevation = Dp(SpacingTokens.zeroSpacing),
        interactionSource = interaction
    ) {
        // The 3dp padding leaves 30x18dp inside, so the 18dp thumb plus the widest 12dp gap fill
        // the 30dp exactly.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(width))

            Box(contentAlignment = Alignment.TopStart) {
                Circle(
                    color = MaterialTheme.colors.background,
                    modifier = Modifier.size(18.dp, 18.dp)
                )

                if (checked) {
                    Image(
                        painter = painterResource(R.drawable.ic_tick_bold),
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.Center),
                        contentDescription = null
                    )
                }

                // The 16dp indicator sits at the thumb's top-start and is drawn over both the
                // thumb and the tick.
                if (loading) {
                    LoadingProgressIndicator(
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}

@Composable
public fun SwitchPreview() {
    PassengerTheme {

    }
}

@Composable
public inline fun <T : Any> rememberSwipeableStateFor(
    value: T,
    crossinline onValueChange: (T) -> Unit,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
): SwipeableState<T> {
    // There are no keys, so value and animationSpec are read only on the first composition.
    val swipeableState = remember {
        SwipeableState(
            initialValue = value,
            animationSpec = animationSpec,
            confirmStateChange = AlwaysTrue
        )
    }

    val forceAnimation = remember { mutableStateOf(false) }
    // Reading the flag during composition makes each flip restart the effect below.
    val originalValue = forceAnimation.value

    LaunchedEffect(value, originalValue) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(value)
        }
    }

    // This runs whenever currentValue changes. If it differs from value, the new value is
    // reported. The flag flip then replays the animation back to value unless the caller updates
    // it.
    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            forceAnimation.value = !forceAnimation.value
        }

        // DisposableEffect needs a result, and neither the callback nor the flag flip needs
        // undoing.
        SwipeDisposable()
    }

    return swipeableState
}
