/*
 * Draws a filled speech-bubble background behind its child layout, with a triangular arrow
 * pointing at an anchor view set through setAnchorView. On each draw, onDraw reads the anchor's
 * centre and this view's position in window coordinates. getSide then picks which edge of the
 * bubble faces the anchor, computeArrowOffset turns the anchor centre into a point on that edge,
 * and getRightPoint or getBottomPoint clamps that point clear of the rounded corners. The outline
 * is built into the shared bubblePath from the arrow and the corner helpers, which all reuse the
 * one rect field. Nothing is drawn until an anchor is set.
 */
package taxi.tap30.core.ui.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources3.ColorRes
import app.ui.widgets.getDp
import kotlin.math.abs

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fill paint for the whole bubble; the color property keeps its colour in step.
     */
    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    /**
     * Setting this only updates the paint and does not call invalidate, so the change shows on the
     * next redraw.
     */
    var color: Int = 0
        set(value) {
            field = value
            paint.color = value
        }

    private val rect: RectF = RectF(0f, 0f, 0f, 0f)
    /**
     * Extra half-width added on each side of the arrow's base, on top of arrowSize / 2, and also
     * folded into edgeInset.
     */
    private val offset = getDp(0)
    /**
     * Reused each draw to receive this view's own top-left position in window coordinates.
     */
    private val anchorLocation: IntArray = IntArray(2)

    private var anchorView: View? = null

    /**
     * Window-coordinate centre of the anchor, replaced by a new array from getViewCenter on every
     * draw.
     */
    private var anchorCenter: IntArray = IntArray(2)
    private val bubblePath = Path()
    private val arrowSize = getDp(10).toFloat()
    private val cornerRadius = getDp(10).toFloat()
    /**
     * Closest the arrow's centre may come to a corner along an edge: the corner radius plus half
     * the arrow's base, so the arrow stays off the rounded corners.
     */
    private val edgeInset = (cornerRadius + (arrowSize / 2 + offset))
    /**
     * Scratch arrays returned by getRightPoint and getBottomPoint; every call overwrites them, so
     * a returned array is only valid until the next call.
     */
    private val verticalPoint: FloatArray = FloatArray(2)
    private val horizontalPoint: FloatArray = FloatArray(2)

    init {
        // ViewGroups skip onDraw by default; this turns drawing back on so the bubble is painted.
        setWillNotDraw(false)
        color = ContextCompat.getColor(context, ColorRes.tooltip_background)
    }

    enum class Side {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /**
     * Returns a new array holding the view's centre in window coordinates: its window top-left
     * plus half its measured size. For example, a view at (100, 300) measuring 200x80 gives (200,
     * 340).
     */
    fun getViewCenter(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return intArrayOf(
            (location[0] + (view.measuredWidth / 2)),
            (location[1] + (view.measuredHeight / 2))
        )
    }

    /**
     * Clamps the arrow's y from arrowOffset into [edgeInset, height - edgeInset] and sets x to
     * width + arrowSize, just outside the right edge. With edgeInset 20 and height 100, y 50 stays
     * 50, y 5 becomes 20 and y 95 becomes 80. onDraw also calls this for the left side, where it
     * reads only the y.
     */
    fun getRightPoint(arrowOffset: FloatArray): FloatArray {
        return when {
            edgeInset <= arrowOffset[1] && arrowOffset[1] <= height - edgeInset -> {
                verticalPoint[0] = width + arrowSize
                verticalPoint[1] = arrowOffset[1]
                verticalPoint
            }

            arrowOffset[1] <= edgeInset -> {
                verticalPoint[0] = width + arrowSize
                verticalPoint[1] = edgeInset
                verticalPoint
            }

            else -> {
                verticalPoint[0] = width + arrowSize
                verticalPoint[1] = height - edgeInset
                verticalPoint
            }
        }
    }

    /**
     * Same clamping along x: x is kept within [edgeInset, width - edgeInset] and y is set to
     * height + arrowSize, just below the bottom edge. For the top side onDraw reads only the x.
     */
    fun getBottomPoint(arrowOffset: FloatArray): FloatArray {
        return when {
            edgeInset <= arrowOffset[0] && arrowOffset[0] <= width - edgeInset -> {
                horizontalPoint[0] = arrowOffset[0]
                horizontalPoint[1] = height + arrowSize
                horizontalPoint
            }

            arrowOffset[0] <= edgeInset -> {
                horizontalPoint[0] = edgeInset
                horizontalPoint[1] = height + arrowSize
                horizontalPoint
            }

            else -> {
                horizontalPoint[0] = width - edgeInset
                horizontalPoint[1] = height + arrowSize
                horizontalPoint
            }
        }
    }

    /**
     * Converts the anchor's window centre into this view's local coordinates on the chosen edge.
     * LEFT and RIGHT give x 0 or measuredWidth with the anchor's relative y; TOP and BOTTOM give
     * the anchor's relative x with y 0 or measuredHeight. With the bubble at window (50, 400) and
     * the anchor centre at (130, 300), TOP yields (80, 0).
     */
    fun computeArrowOffset(side: Side, windowLocation: IntArray, anchorCenter: IntArray): FloatArray {
        val offset = FloatArray(2)
        when (side) {
            Side.LEFT -> {
                offset[0] = 0f
                offset[1] = (anchorCenter[1] - windowLocation[1]).toFloat()
            }

            Side.RIGHT -> {
                offset[0] = measuredWidth.toFloat()
                offset[1] = (anchorCenter[1] - windowLocation[1]).toFloat()
            }

            Side.TOP -> {
                offset[0] = (anchorCenter[0] - windowLocation[0]).toFloat()
                offset[1] = 0f
            }

            Side.BOTTOM -> {
                offset[0] = (anchorCenter[0] - windowLocation[0]).toFloat()
                offset[1] = measuredHeight.toFloat()
            }
        }
        return offset
    }

    /**
     * Builds and fills the outline only while an anchor is set. The anchor is re-read every frame,
     * so the arrow follows it whenever a redraw happens.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        anchorView?.let {
            canvas.save()
            anchorCenter = getViewCenter(it)
            // Must come before getSide and computeArrowOffset, which both take this view's window
            // position.
            getLocationInWindow(anchorLocation)
            val side = getSide(anchorLocation, anchorCenter)
            val arrowOffset = computeArrowOffset(side, anchorLocation, anchorCenter)
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // The path is kept between frames; reset drops the previous outline before the new one
            // is traced.
            bubblePath.reset()
            when (side) {
                // Starts at a tip arrowSize left of the left edge and goes clockwise round the
                // corners. An inline bottom-left arc brings it back up the left edge to the
                // arrow's lower base point.
                Side.LEFT -> {
                    val verticalPoint = getRightPoint(arrowOffset)
                    bubblePath.moveTo(-arrowSize, verticalPoint[1])
                    bubblePath.lineTo(0f, verticalPoint[1] - arrowSize / 2 - offset)
                    bubblePath.lineTo(0f, cornerRadius)
                    addTopLeftCorner()
                    addTopRightCorner()
                    addBottomRightCorner()
                    rect.setEmpty()
                    rect.set(0f, height - cornerRadius, cornerRadius, height.toFloat())
                    bubblePath.arcTo(rect, 90f, 90f)
                    bubblePath.lineTo(0f, verticalPoint[1] + arrowSize / 2 + offset)
                }

                // Starts at the tip right of the right edge and runs down to bottom-right,
                // bottom-left and top-left. An inline top-right arc then ends the outline at the
                // arrow's upper base point.
                Side.RIGHT -> {
                    val verticalPoint = getRightPoint(arrowOffset)
                    bubblePath.moveTo(verticalPoint[0], verticalPoint[1])
                    bubblePath.lineTo(width.toFloat(), verticalPoint[1] + arrowSize / 2 + offset)
                    bubblePath.lineTo(width.toFloat(), height - cornerRadius)
                    addBottomRightCorner()
                    addBottomLeftCorner()
                    addTopLeftCorner()
                    rect.set(width - cornerRadius, 0f, width.toFloat(), cornerRadius)
                    bubblePath.arcTo(rect, 270f, 90f)
                    rect.setEmpty()
                    bubblePath.lineTo(width.toFloat(), verticalPoint[1] - arrowSize / 2 - offset)
                }

                // The tip sits above the top edge, and the base spans arrowSize / 2 plus offset on
                // each side of it. The outline goes clockwise through three corners and an inline
                // top-left arc, then returns to the tip and closes.
                Side.TOP -> {
                    val horizontalPoint = getBottomPoint(arrowOffset)
                    bubblePath.moveTo(horizontalPoint[0], -arrowSize)
                    bubblePath.lineTo(horizontalPoint[0] + arrowSize / 2 + offset, 0f)
                    bubblePath.lineTo(width - cornerRadius, 0f)
                    addTopRightCorner()
                    addBottomRightCorner()
                    addBottomLeftCorner()
                    rect.set(0f, 0f, cornerRadius, cornerRadius)
                    bubblePath.arcTo(rect, 180f, 90f)
                    rect.setEmpty()
                    bubblePath.lineTo(horizontalPoint[0] - arrowSize / 2 - offset, 0f)
                    bubblePath.lineTo(horizontalPoint[0], -arrowSize)
                    bubblePath.close()
                }

                // The tip sits below the bottom edge. After the left base point, the helpers run
                // from bottom-left round to top-right, and an inline bottom-right arc leads to the
                // right base point.
                Side.BOTTOM -> {
                    val horizontalPoint = getBottomPoint(arrowOffset)
                    bubblePath.moveTo(horizontalPoint[0], height + arrowSize)
                    bubblePath.lineTo(horizontalPoint[0] - arrowSize / 2 - offset, height.toFloat())
                    addBottomLeftCorner()
                    addTopLeftCorner()
                    addTopRightCorner()
                    rect.set(width - cornerRadius, height - cornerRadius, width.toFloat(), height.toFloat())
                    bubblePath.arcTo(rect, 0f, 90f)
                    rect.setEmpty()
                    bubblePath.lineTo(horizontalPoint[0] + arrowSize / 2 + offset, height.toFloat())
                    bubblePath.close()
                }
            }
            canvas.drawPath(bubblePath, paint)
            canvas.restore()
        }
    }

    /**
     * After the normal ConstraintLayout measure, only the first child is measured again against
     * this view's own specs, with its margins and no used space. This view's measured size stays
     * as super set it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 0) {
            measureChildWithMargins(getChildAt(0), widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
    }

    /**
     * Picks the edge facing the anchor. The product is negative only when the anchor's x lies
     * strictly between this view's left and right; then TOP or BOTTOM is chosen by the nearer edge
     * in y, otherwise LEFT or RIGHT by the nearer edge in x. For a view spanning y 100..150 with
     * the anchor at y 200, 100 - 50 > 0 gives BOTTOM. Ties go to TOP or LEFT.
     */
    fun getSide(windowLocation: IntArray, anchorCenter: IntArray): Side {
        val viewLeftCoordinate = windowLocation[0].toFloat()
        val viewTopCoordinate = windowLocation[1].toFloat()
        val viewRightCoordinate = windowLocation[0].toFloat() + measuredWidth
        val viewBottomCoordinate = windowLocation[1].toFloat() + measuredHeight
        val isInRange = (anchorCenter[0] - viewLeftCoordinate) * (anchorCenter[0] - viewRightCoordinate) < 0
        return if (isInRange)
            if (abs(anchorCenter[1] - viewTopCoordinate) - Math.abs(anchorCenter[1] - viewBottomCoordinate) > 0)
                Side.BOTTOM
            else Side.TOP
        else
            if (abs(anchorCenter[0] - viewLeftCoordinate) - Math.abs(anchorCenter[0] - viewRightCoordinate) > 0)
                Side.RIGHT
            else Side.LEFT
    }

    /**
     * Stores the anchor and requests a redraw; the arrow itself is worked out in onDraw.
     */
    fun setAnchorView(view: View) {
        this.anchorView = view
        invalidate()
    }

    /**
     * Each corner helper sets rect to a cornerRadius-sized square in its corner and arcs 90
     * degrees clockwise through it, so the arc radius is cornerRadius / 2. arcTo first draws a
     * line to the arc's start. The helper then runs a line along the next edge. The helpers share
     * rect and bubblePath with onDraw.
     */
    fun addBottomRightCorner() {
        rect.set(width - cornerRadius, height - cornerRadius, width.toFloat(), height.toFloat())
        bubblePath.arcTo(rect, 0f, 90f)
        bubblePath.lineTo(0f + cornerRadius, height.toFloat())
    }

    /**
     * Bottom-left arc from 90 to 180 degrees, then up the left edge to y = cornerRadius.
     */
    fun addBottomLeftCorner() {
        rect.setEmpty()
        rect.set(0f, height - cornerRadius, cornerRadius, height.toFloat())
        bubblePath.arcTo(rect, 90f, 90f)
        rect.setEmpty()
        bubblePath.lineTo(0f, cornerRadius)
    }

    /**
     * Top-right arc from 270 to 360 degrees, then down the right edge.
     */
    fun addTopRightCorner() {
        rect.set(width - cornerRadius, 0f, width.toFloat(), cornerRadius)
        bubblePath.arcTo(rect, 270f, 90f)
        rect.setEmpty()
        bubblePath.lineTo(width.toFloat(), height - cornerRadius)
    }

    /**
     * Top-left arc from 180 to 270 degrees, then along the top edge.
     */
    fun addTopLeftCorner() {
        rect.setEmpty()
        rect.set(0f, 0f, cornerRadius, cornerRadius)
        bubblePath.arcTo(rect, 180f, 90f)
        rect.setEmpty()
        bubblePath.lineTo(width - cornerRadius, 0f)
    }
}
