/*
 * Wraps Compose animation and slide-transition builders as shorthand for screens. The four animate
 * overloads each start an animateXAsState and return only its current value, so the caller
 * recomposes on every animation frame. The transition builders compute slide offsets from layout
 * direction, density or the content's measured size. The @Composable builders read composition
 * locals when they are called, and those values are captured in the returned transition. The
 * others depend only on size and can be built anywhere.
 */
package app.compose.extension

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Reads .value during composition, so the calling composable subscribes to the animated Int and
 * recomposes each frame until it reaches targetValue.
 */
@Composable
public fun animate(
  targetValue: Int,
  animationSpec: AnimationSpec<Int> = spring(),
  finishedListener: ((Int) -> Unit)? = null,
): Int = animateIntAsState(targetValue, animationSpec, finishedListener = finishedListener).value

@Composable
public fun animate(
  targetValue: Color,
  animationSpec: AnimationSpec<Color> = spring(),
  finishedListener: ((Color) -> Unit)? = null,
): Color = animateColorAsState(targetValue, animationSpec, finishedListener = finishedListener).value

@Composable
public fun animate(
  targetValue: Dp,
  animationSpec: AnimationSpec<Dp> = spring(),
  finishedListener: ((Dp) -> Unit)? = null,
): Dp = animateDpAsState(targetValue, animationSpec, finishedListener = finishedListener).value

/**
 * visibilityThreshold is passed through positionally. With the default of 0.01f, the animation
 * counts as finished once it is within 0.01 of targetValue.
 */
@Composable
public fun animate(
  targetValue: Float,
  animationSpec: AnimationSpec<Float> = spring(),
  visibilityThreshold: Float = 0.01f,
  finishedListener: ((Float) -> Unit)? = null,
): Float = animateFloatAsState(targetValue, animationSpec, visibilityThreshold, finishedListener = finishedListener).value

@Composable
public fun localeSlideInHorizontally(): EnterTransition {
  // Read once here and captured by the lambda, so the direction used is the one in effect when
  // this transition was built.
  val layoutDirection = LocalLayoutDirection.current
  // The lambda receives the full width. For a width of 400px it starts at +200 (right) in LTR and
  // at -200 (left) in RTL, so content always enters from the trailing side.
  return slideInHorizontally(initialOffsetX = {
    if (layoutDirection == LayoutDirection.Ltr) {
      it / 2
    } else {
      -it / 2
    }
  })
}

@Composable
public fun localeSlideInHorizontallyReverse(): EnterTransition {
  val layoutDirection = LocalLayoutDirection.current
  // Mirror of localeSlideInHorizontally: for a width of 400px it starts at -200 in LTR and at +200
  // in RTL, entering from the leading side.
  return slideInHorizontally(initialOffsetX = {
    if (layoutDirection == LayoutDirection.Ltr) {
      -it / 2
    } else {
      it / 2
    }
  })
}

@Composable
public fun localeSlideOutHorizontally(): ExitTransition {
  val layoutDirection = LocalLayoutDirection.current
  // Exits toward the leading side. A 400px-wide item ends at -200 in LTR and at +200 in RTL.
  return slideOutHorizontally(targetOffsetX = {
    if (layoutDirection == LayoutDirection.Ltr) {
      -it / 2
    } else {
      it / 2
    }
  })
}

@Composable
public fun localeSlideOutHorizontallyReverse(): ExitTransition {
  val layoutDirection = LocalLayoutDirection.current
  // Exits toward the trailing side, mirroring localeSlideOutHorizontally.
  return slideOutHorizontally(targetOffsetX = {
    if (layoutDirection == LayoutDirection.Ltr) {
      it / 2
    } else {
      -it / 2
    }
  })
}

@Composable
public fun slideInFromOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): EnterTransition {
  val density = LocalDensity.current
  return slideIn(animationSpec = animationSpec) {
    // The same pixel value is used for both x and y, so the slide is diagonal. At density 2, 10.dp
    // becomes IntOffset(20, 20); toInt truncates any fraction.
    IntOffset(with(density) { offset.toPx() }.toInt(), with(density) { offset.toPx() }.toInt())
  }
}

@Composable
public fun slideOutToOffset(offset: Dp, animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): ExitTransition {
  val density = LocalDensity.current
  return slideOut(animationSpec = animationSpec) {
    // The content ends displaced diagonally by offset on both axes. A negative offset moves it up
    // and to the left.
    IntOffset(with(density) { offset.toPx() }.toInt(), with(density) { offset.toPx() }.toInt())
  }
}

public fun slideDown(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): ExitTransition =
  slideOut(animationSpec = animationSpec) { IntOffset(x = 0, y = it.height / 2) }

/**
 * Starts half its height above its final position and slides down into place.
 */
public fun slideDownEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): EnterTransition =
  slideIn(animationSpec = animationSpec) { IntOffset(x = 0, y = -it.height / 2) }

@Composable
public fun slideUp(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): EnterTransition {
  val density = LocalDensity.current
  // Fixed 8.dp rise regardless of content size. At density 3 it starts 24px below its resting
  // position.
  return slideIn(animationSpec = animationSpec) { IntOffset(x = 0, y = with(density) { 8.dp.toPx() }.toInt()) }
}

@Composable
public fun slideUpOut(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): ExitTransition {
  val density = LocalDensity.current
  // The minus sign is applied after toInt, so the content exits exactly 8.dp (in whole pixels)
  // upward.
  return slideOut(animationSpec = animationSpec) { IntOffset(x = 0, y = -with(density) { 8.dp.toPx() }.toInt()) }
}

/**
 * Size-based counterpart of slideUp: it enters from half its height below.
 */
public fun slideUpEnter(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): EnterTransition =
  slideIn(animationSpec = animationSpec) { IntOffset(x = 0, y = it.height / 2) }

/**
 * Exits upward by half its height, the reverse direction of slideDown.
 */
public fun slideUpExit(animationSpec: FiniteAnimationSpec<IntOffset> = spring(
  stiffness = 400f,
  visibilityThreshold = IntOffset.VisibilityThreshold
)): ExitTransition =
  slideOut(animationSpec = animationSpec) { IntOffset(x = 0, y = -it.height / 2) }
