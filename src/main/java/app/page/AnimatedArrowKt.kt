package app.page

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.spacing.PassengerPreview

/**
 * An arrow icon whose alpha and horizontal offset are animated towards the values
 * of its current [AnimatedOffsetState].
 *
 * @param tint The color to apply to the arrow icon
 * @param iconRes The drawable resource ID for the arrow icon
 * @param modifier Optional modifier to apply to the composable layout
 * @param contentDescription Accessibility description for the arrow icon
 * @param onClick Optional callback to be invoked when the arrow is clicked
 */
@Composable
fun AnimatedArrow(
	tint: Color,
	@DrawableRes iconRes: Int,
	modifier: Modifier = Modifier,
	contentDescription: String? = null,
	onClick: (() -> Unit)? = null
) {
	// A val held by remember and never reassigned, so the arrow stays in Initial and both
	// animations keep their starting targets.
	val animatedOffsetState by remember { mutableStateOf<AnimatedOffsetState>(AnimatedOffsetState.Initial) }
	// Seeded from shouldAnimateArrow; a click sets it to false and nothing else in this function
	// reads it.
	var animationEnabled by remember { mutableStateOf(shouldAnimateArrow) }
	// With an unchanged target, the offset stays at 0 dp and only moves if the state supplies a
	// different offset.
	val offset: State<Dp> = animateDpAsState(
		targetValue = animatedOffsetState.offset.dp,
	   animationSpec = tween(
			durationMillis = animationDuration
		)
	)
	// Same tween length as the offset, so fade and slide finish together after 500 ms.
	val alpha: State<Float> = animateFloatAsState(
		targetValue = animatedOffsetState.alpha,
		animationSpec = tween(
			durationMillis = animationDuration
		)
	)
	val iconPainter: Painter = painterResource(id = iconRes)
	// The size is fixed at 24 by 24 dp before alpha and offset, so the offset moves the drawn icon
	// without changing its layout size.
	val animatedModifier = modifier
		.width(24.dp)
		.height(24.dp)
		.alpha(alpha.value)
		.offset(x = offset.value)
	// The arrow only becomes clickable when a callback is given; otherwise the empty Modifier adds
	// no click handling or ripple.
	val clickableModifier = if (onClick != null) Modifier.clickable {
			// Turn the animation flag off before forwarding the click.
			animationEnabled = false
			onClick()
	} else {
		Modifier
	}
	Icon(
		painter = iconPainter,
		contentDescription = contentDescription,
		modifier = animatedModifier.then(clickableModifier),
		tint = tint
	)
}

@Composable
fun AnimatedArrowPreview() {
	PassengerPreview(
		content = {
			AnimatedArrow(
				tint = MaterialTheme.colors.onBackground,
				iconRes = R.drawable.ic_arrow_forward,
				contentDescription = "Next"
			)
		}
	)
}

/** A flag to let the arrow know if it should be animated or not. */
const val shouldAnimateArrow = true
/** The total duration of the arrow animation. */
const val animationDuration = 500
/** A small delay in introducing the animation. */
const val animationDelay = 40
/** The maximum horizontal offset for the animation in dp units. */
const val maxOffset = 4f
