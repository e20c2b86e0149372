package ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A loading placeholder of the given size: a [background] block in [shape] with a [shimmering]
 * band of [bandWidth] sweeping across it.
 */
@Composable
fun Shimmer(
    width: Dp,
    height: Dp,
    bandWidth: Dp,
    shape: Shape,
    background: Color,
    shimmering: Color,
) {
    Box(
        modifier = Modifier
            .size(width, height)
            .clip(shape)
            .background(background)
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize(),
            baseColor = background,
            highlightColor = shimmering,
            width = (bandWidth / width).coerceIn(0f, 1f),
        )
    }
}
