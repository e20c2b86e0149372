/*
 * Draws a filled speech-bubble background with an arrow on one side behind arbitrary content. The
 * requested Edge is mapped to a physical TooltipShape.Side, and a Canvas builds a TooltipShape
 * from the Dp sizes converted to pixels and fills its outline with color. An inner Box pads the
 * content by arrowHeight on the arrow side so the content sits over the bubble body. The Canvas is
 * declared before the content, so it is drawn underneath it.
 */
package app.sheet

import androidx.annotation.FloatRange
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.spacing.PassengerPreview

/**
 * A chat-bubble-like composable.
 */
@Composable
public fun TooltipBubble(
    @FloatRange(0.toDouble(), 1.0)
    curvature: Float,
    color: Color,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    arrowHeight: Dp = 8.dp,
    arrowWidth: Dp = 2 * arrowHeight,
    side: Edge,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Read during composition and used as a remember key, so the Start/End mapping below is
        // redone when the layout direction changes.
        val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
        // Start/End are resolved against the layout direction
        val shapeSide = remember(side, isLtr) {
            when (side) {
                Edge.Top -> TooltipShape.Side.Top
                Edge.Bottom -> TooltipShape.Side.Bottom
                Edge.End -> if (isLtr) TooltipShape.Side.Right else TooltipShape.Side.Left
                Edge.Start -> if (isLtr) TooltipShape.Side.Left else TooltipShape.Side.Right
            }
        }
        val path = remember { Path() }
        // The shape is rebuilt on every draw pass from the Canvas size, so a resize reshapes the
        // bubble. Curvature is passed on unchanged.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val shape = TooltipShape(
                arrowHeight = arrowHeight.toPx(),
                arrowWidth = arrowWidth.toPx(),
                cornerRadius = cornerRadius.toPx(),
                curvature = curvature,
                side = shapeSide
            )
            val out = shape.createShape(path, size)
            drawPath(out, color)
        }
        // This padding matches the inset TooltipShape gives the arrow side, so the content starts
        // where the body does. Start and end here follow the layout direction, like the Side
        // mapping above.
        Box(
            modifier = Modifier
                .padding(
                    start = if (side == Edge.Start) arrowHeight else 0.dp,
                    top = if (side == Edge.Top) arrowHeight else 0.dp,
                    end = if (side == Edge.End) arrowHeight else 0.dp,
                    bottom = if (side == Edge.Bottom) arrowHeight else 0.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun TooltipBubblePreview() = PassengerPreview {
}
