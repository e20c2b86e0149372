/*
 * Draws a filled speech-bubble shape behind a ConstraintLayout's children: a rounded rectangle
 * with a triangular arrow pointing at an anchor view's center. setAnchorView stores the anchor and
 * asks for a redraw. onDraw then finds both views in window coordinates, and getAnchorSide picks
 * the edge that faces the anchor. getRelativeAnchorPoint turns the anchor center into a point on
 * that edge, and the edge-point helpers keep that point away from the corners. The corner helpers
 * add arcs to one shared path and must run in clockwise screen order, because each one ends with a
 * line toward the next corner.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import kotlin.math.abs
import app.resources3.ColorRes
import app.ui.widgets.getDp

class BubbleView : ConstraintLayout {
    enum class Side {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Set only through setAnchorView; onDraw checks isInitialized and draws no bubble until this
     * has been set.
     */
    private lateinit var anchorView: View

    /**
     * The arrow's base runs from arrowWidth/2 on one side of the anchor point to arrowWidth/2 on
     * the other, and its tip sits arrowWidth outside the edge, so this is both the base width and
     * the length.
     */
    private val arrowWidth = getDp(10).toFloat()
    /**
     * Each corner arc is drawn in a square cornerRadius wide, so the visible rounding has a radius
     * of cornerRadius/2.
     */
    private val cornerRadius = getDp(5).toFloat()
    /**
     * Added on both sides of the arrow base, so the base grows by 2 * offset; with getDp(0) it
     * adds nothing.
     */
    private val offset = getDp(0).toFloat()

    // Closest the arrow may get to a corner so it never overlaps the rounded edge
    private val edgeMargin = cornerRadius + (arrowWidth / 2 + offset)

    val paint = Paint().apply {
        color = ContextCompat.getColor(context, ColorRes.bubble_view_color)
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private val windowLocation = IntArray(2)
    private var anchorLocation = IntArray(2)
    private val path = Path()
    private val bounds = RectF(0f, 0f, 0f, 0f)
    /**
     * Returned directly by getHorizontalEdgePoint and getVerticalEdgePoint, so each result is
     * overwritten by the next call to the same helper.
     */
    private val sidePoint = FloatArray(2)
    private val bottomPoint = FloatArray(2)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // ViewGroups skip onDraw by default; without this call the bubble is never painted.
        setWillNotDraw(false)
    }

    /**
     * Expects the path to be on the right edge near the bottom; Path.arcTo first adds a line to
     * the arc start, then the arc turns the corner and a line runs along the bottom toward the
     * bottom-left corner.
     */
    private fun addBottomRightCorner() {
        bounds.set(
            width - cornerRadius,
            height - cornerRadius,
            width.toFloat(),
            height.toFloat()
        )
        path.arcTo(bounds, 0f, 90f)
        path.lineTo(0f + cornerRadius, height.toFloat())
    }

    /**
     * Continues from the bottom edge: arcs up around the bottom-left corner, then draws a line up
     * the left edge toward the top-left corner.
     */
    private fun addBottomLeftCorner() {
        bounds.setEmpty()
        bounds.set(
            0f,
            height - cornerRadius,
            cornerRadius,
            height.toFloat()
        )
        path.arcTo(bounds, 90f, 90f)
        bounds.setEmpty()
        path.lineTo(0f, cornerRadius)
    }

    /**
     * Continues from the top edge: arcs down around the top-right corner, then draws a line down
     * the right edge toward the bottom-right corner.
     */
    private fun addTopRightCorner() {
        bounds.set(
            width - cornerRadius,
            0f,
            width.toFloat(),
            cornerRadius
        )
        path.arcTo(bounds, 270f, 90f)
        bounds.setEmpty()
        path.lineTo(width.toFloat(), height - cornerRadius)
    }

    /**
     * Continues from the left edge: arcs around the top-left corner, then draws a line along the
     * top toward the top-right corner.
     */
    private fun addTopLeftCorner() {
        bounds.setEmpty()
        bounds.set(
            0f,
            0f,
            cornerRadius,
            cornerRadius
        )
        path.arcTo(bounds, 180f, 90f)
        bounds.setEmpty()
        path.lineTo(width - cornerRadius, 0f)
    }

    /**
     * Adds half of the measured size to the top-left window position; for a view at (40, 100) that
     * is 80 by 30, this gives (80, 115).
     */
    private fun getCenterInWindow(view: View): IntArray {
        val locationOnScreen = IntArray(2)
        view.getLocationInWindow(locationOnScreen)
        return intArrayOf(
            locationOnScreen[0] + view.measuredWidth / 2,
            locationOnScreen[1] + view.measuredHeight / 2
        )
    }

    /**
     * Clamps the arrow's y into [edgeMargin, height - edgeMargin]; with height 100 and edgeMargin
     * 10, y = 4 becomes 10 and y = 95 becomes 90. x is always placed arrowWidth past the right
     * edge, which only the RIGHT branch uses.
     */
    private fun getHorizontalEdgePoint(anchor: FloatArray): FloatArray {
        if (anchor[1] in edgeMargin..(height - edgeMargin)) {
            sidePoint[0] = width + arrowWidth
            sidePoint[1] = anchor[1]
        } else if (anchor[1] <= edgeMargin) {
            sidePoint[0] = width + arrowWidth
            sidePoint[1] = edgeMargin
        } else {
            sidePoint[0] = width + arrowWidth
            sidePoint[1] = height - edgeMargin
        }
        return sidePoint
    }

    /**
     * The same clamp along x for the top and bottom edges: with width 200 and edgeMargin 10, x =
     * 205 becomes 190. y is always set arrowWidth below the bottom edge.
     */
    private fun getVerticalEdgePoint(anchor: FloatArray): FloatArray {
        if (anchor[0] in edgeMargin..(width - edgeMargin)) {
            bottomPoint[0] = anchor[0]
            bottomPoint[1] = height + arrowWidth
        } else if (anchor[0] <= edgeMargin) {
            bottomPoint[0] = edgeMargin
            bottomPoint[1] = height + arrowWidth
        } else {
            bottomPoint[0] = width - edgeMargin
            bottomPoint[1] = height + arrowWidth
        }
        return bottomPoint
    }

    /**
     * Both location arrays are in window coordinates, so their difference is the anchor center in
     * this view's own coordinates. Only the axis that runs along the chosen edge is kept; the
     * other axis is pinned to that edge. For example, TOP with a view at x = 50 and an anchor
     * center at x = 120 gives (70, 0).
     */
    private fun getRelativeAnchorPoint(
        sideAnchor: Side,
        windowLocation: IntArray,
        anchorLocation: IntArray
    ): FloatArray {
        val anchorPoint = FloatArray(2)
        when (sideAnchor) {
            Side.TOP -> {
                anchorPoint[0] = (anchorLocation[0] - windowLocation[0]).toFloat()
                anchorPoint[1] = 0f
            }
            Side.BOTTOM -> {
                anchorPoint[0] = (anchorLocation[0] - windowLocation[0]).toFloat()
                anchorPoint[1] = measuredHeight.toFloat()
            }
            Side.LEFT -> {
                anchorPoint[1] = (anchorLocation[1] - windowLocation[1]).toFloat()
                anchorPoint[0] = 0f
            }
            Side.RIGHT -> {
                anchorPoint[1] = (anchorLocation[1] - windowLocation[1]).toFloat()
                anchorPoint[0] = measuredWidth.toFloat()
            }
        }
        return anchorPoint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until an anchor has been set, no bubble is drawn, and only the children are painted.
        if (::anchorView.isInitialized) {
            canvas.save()
            // Positions are read again on every draw, so the arrow follows the anchor when either
            // view moves and is redrawn.
            anchorLocation = getCenterInWindow(anchorView)
            getLocationInWindow(windowLocation)
            // The chosen side decides both which edge carries the arrow and the order in which the
            // corner helpers run.
            val sideAnchor = getAnchorSide(windowLocation, anchorLocation)
            val relativeAnchor = getRelativeAnchorPoint(sideAnchor, windowLocation, anchorLocation)
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            // Each branch starts at the arrow tip and walks the rounded outline around to the arrow's other side
            when (sideAnchor) {
                Side.RIGHT -> {
                    val anchorPoint = getHorizontalEdgePoint(relativeAnchor)
                    // The tip lies at width + arrowWidth, outside this view's own bounds. The
                    // first line returns to the right edge below the tip, and the last line comes
                    // back above it.
                    path.moveTo(anchorPoint[0], anchorPoint[1])
                    path.lineTo(width.toFloat(), anchorPoint[1] + arrowWidth / 2 + offset)
                    path.lineTo(width.toFloat(), height - cornerRadius)
                    addBottomRightCorner()
                    addBottomLeftCorner()
                    addTopLeftCorner()
                    bounds.set(
                        width - cornerRadius,
                        0f,
                        width.toFloat(),
                        cornerRadius
                    )
                    path.arcTo(bounds, 270f, 90f)
                    bounds.setEmpty()
                    path.lineTo(width.toFloat(), anchorPoint[1] - arrowWidth / 2 - offset)
                }
                Side.LEFT -> {
                    val anchorPoint = getHorizontalEdgePoint(relativeAnchor)
                    // Only the y from the helper is used here; the tip is placed arrowWidth to the
                    // left of x = 0.
                    path.moveTo(-arrowWidth, anchorPoint[1])
                    path.lineTo(0f, anchorPoint[1] - arrowWidth / 2 - offset)
                    path.lineTo(0f, cornerRadius)
                    addTopLeftCorner()
                    addTopRightCorner()
                    addBottomRightCorner()
                    bounds.setEmpty()
                    bounds.set(
                        0f,
                        height - cornerRadius,
                        cornerRadius,
                        height.toFloat()
                    )
                    path.arcTo(bounds, 90f, 90f)
                    path.lineTo(0f, anchorPoint[1] + arrowWidth / 2 + offset)
                }
                Side.TOP -> {
                    val anchorPoint = getVerticalEdgePoint(relativeAnchor)
                    // The tip is arrowWidth above the top edge. The walk goes right along the top
                    // and clockwise around all four corners, then back to the tip.
                    path.moveTo(anchorPoint[0], -arrowWidth)
                    path.lineTo(anchorPoint[0] + arrowWidth / 2 + offset, 0f)
                    path.lineTo(width - cornerRadius, 0f)
                    addTopRightCorner()
                    addBottomRightCorner()
                    addBottomLeftCorner()
                    bounds.set(0f, 0f, cornerRadius, cornerRadius)
                    path.arcTo(bounds, 180f, 90f)
                    bounds.setEmpty()
                    path.lineTo(anchorPoint[0] - arrowWidth / 2 - offset, 0f)
                    path.lineTo(anchorPoint[0], -arrowWidth)
                    path.close()
                }
                Side.BOTTOM -> {
                    val anchorPoint = getVerticalEdgePoint(relativeAnchor)
                    path.moveTo(anchorPoint[0], height + arrowWidth)
                    // Starts at the tip below the bottom edge and moves left onto the bottom edge;
                    // addBottomLeftCorner's arc then continues from there.
                    path.lineTo(anchorPoint[0] - arrowWidth / 2 - offset, height.toFloat())
                    addBottomLeftCorner()
                    addTopLeftCorner()
                    addTopRightCorner()
                    bounds.set(
                        width - cornerRadius,
                        height - cornerRadius,
                        width.toFloat(),
                        height.toFloat()
                    )
                    path.arcTo(bounds, 0f, 90f)
                    bounds.setEmpty()
                    path.lineTo(anchorPoint[0] + arrowWidth / 2 + offset, height.toFloat())
                    path.close()
                }
            }
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The ConstraintLayout pass runs first; after it, only the first child is measured again
        // with its margins, using this view's own specs and no used space.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 0) {
            measureChildWithMargins(
                children.iterator().next(),
                widthMeasureSpec,
                0,
                heightMeasureSpec,
                0
            )
        }
    }

    // Picks the side of this view that faces the anchor's center
    private fun getAnchorSide(location: IntArray, anchor: IntArray): Side {
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        val right = location[0].toFloat() + measuredWidth
        val bottom = location[1].toFloat() + measuredHeight

        val dLeft = anchor[0] - left
        val dRight = anchor[0] - right
        val dTop = anchor[1] - top
        val dBottom = anchor[1] - bottom

        // A non-negative product means the anchor's x is outside, or on, this view's horizontal
        // span. In that case the nearer vertical edge wins: for left = 100, right = 300 and anchor
        // x = 350, dLeft is 250 and dRight is 50, which gives RIGHT. Otherwise the nearer
        // horizontal edge wins, and ties go to LEFT or TOP.
        return if (dLeft * dRight >= 0) {
            if (abs(dLeft) - abs(dRight) > 0) {
                Side.RIGHT
            } else {
                Side.LEFT
            }
        } else {
            if (abs(dTop) - abs(dBottom) > 0) {
                Side.BOTTOM
            } else {
                Side.TOP
            }
        }
    }

    /**
     * invalidate triggers onDraw, which reads the anchor's current position instead of keeping the
     * one from this call.
     */
    public fun setAnchorView(view: View) {
        this.anchorView = view
        invalidate()
    }
}
