/*
 * Builds, in pixels, the outline of a rounded rectangle with a round-tipped triangular arrow
 * sticking out of one side. createShape shrinks the body by arrowHeight on the arrow side, then
 * visits the edges and corners in clockwise order starting along the top. addBottomEdge draws the
 * top and bottom edges, addSideEdge draws the left and right edges, and a quarter-circle helper
 * follows each edge. Only the chosen side's edge call gets a non-zero arrow height, so the arrow
 * appears there and the other edges stay straight. arrowAngle and arrowLength are derived once
 * from the constructor values and shared by every edge call.
 */
package app.sheet

import androidx.annotation.FloatRange
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * All sizes are in pixels. Curvature places the arrow as a fraction along the straight part of its
 * edge: it is measured from the left for Top and Bottom and from the top for Left and Right, so
 * 0.5 centres the arrow.
 */
public class TooltipShape(
    public val arrowHeight: Float,
    public val arrowWidth: Float,
    public val cornerRadius: Float,
    @FloatRange(0.0, 1.0)
    public val curvature: Float = 0.5f,
    public val side: Side = Side.Top,
) {
    /**
     * These are physical sides only. Any layout-direction handling must happen before
     * construction.
     */
    public enum class Side {
        Top,
        Right,
        Bottom,
        Left,
    }

    /**
     * Each arc is drawn in a square this wide, so its radius is cornerRadius. Straight edges stop
     * a full diameter from each corner, and arcTo with forceMoveTo false adds the straight line
     * that bridges the rest.
     */
    private val cornerDiameter = cornerRadius * 2
    /**
     * This is the angle between an arrow flank and the base. For example, height 8 and width 16
     * give atan2(8, 8) = 45°.
     */
    private val arrowAngle = atan2(arrowHeight.toDouble(), (arrowWidth / 2).toDouble())
    /**
     * This is the length of one flank from base corner to tip. For height 8 and width 16 it is
     * about 11.31.
     */
    private val arrowLength = sqrt(arrowHeight.toDouble().pow(2) + (arrowWidth / 2).toDouble().pow(2))

    /**
     * Compose arc angles start at +x and grow downward. This corner runs from 90° (bottom) to 180°
     * (left).
     */
    private fun addBottomLeftCorner(
        rect: Rect,
        path: Path,
        bottom: Float,
        left: Float,
    ) {
        path.arcTo(
            rect = rect.copy(
                left,
                bottom - cornerDiameter,
                cornerDiameter + left,
                bottom,
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    /**
     * insetRight pulls the corner in from size.width when the arrow is on the right. The corner
     * runs from 0° to 90°.
     */
    private fun addBottomRightCorner(
        rect: Rect,
        path: Path,
        right: Float,
        bottom: Float,
        insetRight: Float,
    ) {
        path.arcTo(
            rect = rect.copy(
                right - cornerDiameter - insetRight,
                bottom - cornerDiameter,
                right - insetRight,
                bottom,
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    /**
     * This draws a horizontal edge in either direction, so it serves both the top and bottom
     * edges. The sign of endX - startX sets the direction. The local arrowWidth is half the base,
     * and the local arrowHeight is the tip's y, placed outward from the body.
     */
    private fun addBottomEdge(
        path: Path,
        startX: Float,
        endX: Float,
        bottom: Float,
        thisArrowHeight: Float,
        curvature: Float
    ) {
        val arrowWidth = arrowWidth / 2
        val negative = if (startX > endX) -1 else 1
        val directionSign = negative.toFloat()
        // For the top edge with startX 16, endX 84 and curvature 0.5, arrowMid is 50. On reversed
        // edges, callers pass 1 - curvature, so the position is still measured from the same end.
        val arrowMid = startX + (abs(endX - startX) * curvature) * directionSign
        val arrowMidStart = arrowMid + arrowWidth * directionSign
        val arrowHeight = bottom - thisArrowHeight * directionSign
        // Because arrowLength·cos(arrowAngle) equals half the width, this point is 0.8 of the way
        // from the base corner to the tip. With half width 8 and height 8 at y 8, it is x 51.6, y
        // 1.6.
        val arrowEndX = arrowMidStart - (arrowLength * 0.8f * negative * cos(arrowAngle)).toFloat()
        val arrowEndY =
            bottom - (arrowLength * 0.8f * negative * sin(arrowAngle)).toFloat()
        // This mirrors arrowEndX across arrowMid, giving 48.4 in the example, so the rounded tip
        // is symmetric.
        val curvedMidEdge = arrowEndX - (abs(arrowMid - arrowEndX) * 2f) * directionSign
        // With zero height the arrow is skipped, and the lines below stay on the edge, leaving it
        // straight.
        if (thisArrowHeight != 0f) {
            path.lineTo(arrowMidStart, bottom) // Edge of arrow base
            path.lineTo(arrowEndX, arrowEndY)
            // The second control point is the tip itself, so the curve rounds the tip off instead
            // of reaching it.
            path.cubicTo(
                arrowEndX,
                arrowEndY,
                arrowMid,
                arrowHeight,
                curvedMidEdge,
                arrowEndY,
            )
        }
        // The path returns to the far base corner and runs on to the edge end, where the next
        // corner's arc connects.
        path.lineTo(arrowMid - arrowWidth * directionSign, bottom)
        path.lineTo(endX, bottom)
    }

    private fun addTopLeftCorner(
        rect: Rect,
        path: Path,
        top: Float,
        left: Float,
    ) {
        path.arcTo(
            rect = rect.copy(
                left,
                top,
                cornerDiameter + left,
                cornerDiameter + top,
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    private fun addTopRightCorner(
        rect: Rect,
        path: Path,
        right: Float,
        top: Float,
        insetRight: Float,
    ) {
        path.arcTo(
            rect = rect.copy(
                right - insetRight - cornerDiameter,
                top,
                right - insetRight,
                top + cornerDiameter,
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
    }

    /**
     * This is the vertical counterpart of addBottomEdge, with x and y swapped. `right` is the
     * edge's x coordinate for both the left and the right side, and the local arrowHeight is the
     * tip's x.
     */
    private fun addSideEdge(
        path: Path,
        startY: Float,
        endY: Float,
        right: Float,
        thisArrowHeight: Float,
        curvature: Float,
    ) {
        val arrowWidth = arrowWidth / 2
        val negative = if (startY > endY) -1 else 1
        val directionSign = negative.toFloat()
        val arrowMid = startY + (abs(endY - startY) * curvature) * directionSign
        val arrowMidStart = arrowMid + arrowWidth * directionSign
        // For the right edge, startY is below endY, so the sign is negative. The tip then lands at
        // right + thisArrowHeight, which equals size.width.
        val arrowHeight = right - thisArrowHeight * directionSign
        val arrowEndY = arrowMidStart - (arrowLength * 0.8f * negative * cos(arrowAngle)).toFloat()
        val arrowEndX =
            right - (arrowLength * 0.8f * negative * sin(arrowAngle)).toFloat()
        val curvedMidEdge = arrowEndY - (abs(arrowMid - arrowEndY) * 2f) * directionSign
        if (thisArrowHeight != 0f) {
            path.lineTo(right, arrowMidStart) // Edge of arrow base
            path.lineTo(arrowEndX, arrowEndY)
            path.cubicTo(
                arrowEndX,
                arrowEndY,
                arrowHeight,
                arrowMid,
                arrowEndX,
                curvedMidEdge,
            )
        }
        path.lineTo(right, arrowMid - arrowWidth * directionSign)
        path.lineTo(right, endY)
    }

    /**
     * Returns a newly built Path. The size must exceed twice cornerDiameter plus arrowHeight in
     * each direction, or internalBot and internalRight become negative.
     */
    public fun createShape(path: Path, size: Size): Path = Path().apply {
        reset()
        // This Rect only serves as a base for copy in the corner helpers, which set all four of
        // its bounds.
        val rect = Rect.Zero

        // Only the arrow side is inset, by the arrow's height, so the arrow tip reaches the size
        // boundary.
        val insetBot = if (side == Side.Bottom) arrowHeight else 0f
        val insetTop = if (side == Side.Top) arrowHeight else 0f
        val insetLeft = if (side == Side.Left) arrowHeight else 0f
        val insetRight = if (side == Side.Right) arrowHeight else 0f

        // These are the lengths of the straight segments between corner allowances. For size
        // 100×60, radius 8 and an arrow on Top, internalBot is 60 − 24 − 16 = 20 and internalRight
        // is 100 − 32 = 68.
        val internalBot = size.height - (cornerDiameter + insetTop) - (cornerDiameter + insetBot)
        val internalRight = size.width - (cornerDiameter + insetLeft) - (cornerDiameter + insetRight)

        //    (Top, Right, Bottom, Left)
        moveTo(cornerDiameter + insetLeft, insetTop)

        // TOP
        addBottomEdge(
            path = this@apply,
            startX = cornerDiameter + insetLeft,
            endX = cornerDiameter + insetLeft + internalRight,
            bottom = insetTop,
            thisArrowHeight = insetTop,
            curvature = curvature,
        )

        // TOP RIGHT CORNER
        addTopRightCorner(
            rect = rect,
            path = this@apply,
            right = size.width,
            top = insetTop,
            insetRight = insetRight,
        )

        // RIGHT
        addSideEdge(
            path = this@apply,
            startY = cornerDiameter + insetTop + internalBot,
            endY = cornerDiameter + insetTop,
            right = size.width - insetRight,
            thisArrowHeight = insetRight,
            curvature = (1 - curvature),
        )

        // BOTTOM RIGHT CORNER
        addBottomRightCorner(
            rect = rect,
            path = this,
            right = size.width,
            bottom = size.height - insetBot,
            insetRight = insetRight,
        )

        // BOTTOM
        addBottomEdge(
            path = this@apply,
            startX = cornerDiameter + insetLeft + internalRight,
            endX = cornerDiameter + insetLeft,
            bottom = size.height - insetBot,
            thisArrowHeight = insetBot,
            curvature = (1 - curvature),
        )

        // BOTTOM LEFT CORNER
        addBottomLeftCorner(
            rect = rect,
            path = this@apply,
            bottom = size.height - insetBot,
            left = insetLeft,
        )

        // LEFT
        addSideEdge(
            path = this@apply,
            startY = cornerDiameter + insetTop,
            endY = cornerDiameter + insetTop + internalBot,
            right = insetLeft,
            thisArrowHeight = insetLeft,
            curvature = curvature
        )

        // TOP LEFT CORNER
        addTopLeftCorner(
            rect = rect,
            path = this@apply,
            top = insetTop,
            left = insetLeft,
        )

        // This joins the end of the top-left arc back to the starting point at the top edge.
        close()
    }
}
