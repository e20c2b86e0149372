package app.compose.extension

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The colour animated toward this one whenever it changes. */
@Composable
fun Color.animate(): Color = animateColorAsState(this).value

/** The number animated toward this one whenever it changes. */
@Composable
fun Int.animate(): Int = animateIntAsState(this).value

/** The size animated toward this one whenever it changes. */
@Composable
fun Dp.animate(): Dp = animateDpAsState(this).value
