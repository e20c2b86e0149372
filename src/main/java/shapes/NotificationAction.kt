/*
 * Draws small shape primitives in Compose: a row of left-pointing chevrons whose opacities come
 * from a StateFlow of float arrays, plus canvas-filled rectangles, rounded rectangles, circles and
 * a two-tone origin marker. ArrowContainer collects the flow and hands each Arrow its colour with
 * the matching alpha. Each Arrow clips a fixed 8 x 12 dp box to a chevron path and paints it. The
 * preview stacks three containers with fixed alphas.
 */
package shapes

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.spacing.PassengerPreview

@Composable
fun ArrowContainer(
    modifier: Modifier = Modifier,
    color: Color,
    alphaArrays: StateFlow<FloatArray>,
    count: Int
) {
    // Collecting as state recomposes the row each time the flow emits a new array; a StateFlow
    // always has a current value, so `alphas.value` is readable on first composition.
    val alphas = alphaArrays.collectAsState()
    Row(
        modifier
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The array must hold at least `count` entries, or indexing throws.
        repeat(count) { index ->
            Arrow(
                color = color
                    .copy(
                        alphas.value[index]
                    )
            )
        }
    }
}

@Composable
fun Arrow(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.background
) {
    // Left-pointing chevron, points scaled from a 707 x 1134 design grid
    val shape = remember {
        // `remember` keeps one shape instance, while the lambda receives the real size on each
        // layout, so the path scales with the box.
        GenericShape { size, _ ->
            moveTo(size.width * 566f / 707f, size.height * 0f / 1134f)
            lineTo(size.width * 707f / 707f, size.height * 141f / 1134f)
            // Inner notch of the chevron; on the 8 x 12 dp box it lands at about 8 × 282/707 ≈
            // 3.19 dp across and 12 × 567/1134 = 6 dp down.
            lineTo(size.width * 282f / 707f, size.height * 567f / 1134f)
            lineTo(size.width * 707f / 707f, size.height * 991f / 1134f)
            lineTo(size.width * 566f / 707f, size.height * 1134f / 1134f)
            lineTo(size.width * 0f / 707f, size.height * 567f / 1134f)
        }
    }
    // Clipping comes before background so only the chevron area is painted; in the other order the
    // whole rectangle would be filled.
    Box(
        modifier
            .size(
                width = 8.dp,
                height = 12.dp
            )
            .clip(shape)
            .background(color)
    )
}

@Preview
@Composable
fun ArrowPreview() {
    PassengerPreview {
        Column {
            repeat(3) {
                ArrowContainer(
                    color = MaterialTheme.colors.primary,
                    alphaArrays = remember {
                        MutableStateFlow(
                            floatArrayOf(
                                0.87f,
                                0.35f,
                                0.12f
                            )
                        )
                    },
                    count = 3

                )
            }
        }
    }
}

@Composable
fun Rectangle(
    modifier: Modifier,
    brush: Brush
) {
    Canvas(
        modifier = modifier
    ) {
        // Without a size argument the rectangle covers the entire canvas.
        drawRect(
            brush = brush
        )
    }
}

@Composable
fun RoundRect(modifier: Modifier, color: Color, radius: Float) {
    Canvas(modifier = modifier) {
        // `CornerRadius(radius)` uses the same pixel radius on both axes.
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radius),
            style = Fill
        )
    }
}

@Composable
fun Rectangle(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        drawRect(
            color = color,
            style = Fill
        )
    }
}

@Composable
fun Circle(
    color: Color,
    modifier: Modifier = Modifier,
    style: DrawStyle = Fill
) {
    // With no radius or centre given, the circle is centred on the canvas with a radius of half
    // the smaller side.
    Canvas(modifier = modifier) {
        drawCircle(
            color = color,
            style = style
        )
    }
}

@Composable
fun OriginCircle(modifier: Modifier = Modifier) {
    // Theme colours are read here because the draw lambda is not composable and cannot access
    // MaterialTheme.
    val onBackground = MaterialTheme.colors.onBackground
    val background = MaterialTheme.colors.background
    Canvas(
        modifier = modifier
    ) {
        drawCircle(color = onBackground)
        // The centre is saved first because `center` follows `drawContext.size`; after shrinking
        // it would move toward the top-left. On a 90 px canvas the outer radius is 45 and the
        // inner is 15.
        val canvasCenter = center
        // Shrink the draw area to a third so the inner circle is smaller
        drawContext.size = Size(size.width / 3, size.height / 3)
        drawCircle(
            color = background,
            center = canvasCenter
        )
    }
}
