/*
 * A dashed line view. The constructor reads dash, gap, width, colour and orientation from
 * attributes into one Paint, and onDraw strokes a single line through the view's centre along the
 * chosen axis.
 */
package taxi.tap30.passenger.feature.promotion.adventure

import app.passenger.AttributeSets
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DividerView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val gapTotalWidth: Int
        val dashWidth: Int
        val lineWidth: Int
        val lineColor: Int

        context.theme.obtainStyledAttributes(
            attrs,
            AttributeSets.DividerView,
            0,
            0
        ).apply {
            try {
                // Fallbacks apply when an attribute is absent and, passed to
                // getDimensionPixelSize, are raw pixels rather than dp.
                dashWidth = getDimensionPixelSize(
                    1,
                    5
                )
                gapTotalWidth = getDimensionPixelSize(
                    2,
                    5
                )
                lineWidth = getDimensionPixelSize(
                    3,
                    3
                )
                lineColor = getColor(
                    0,
                    Color.BLACK
                )
                orientation = getInt(
                    4,
                    ORIENTATION_HORIZONTAL
                )
            } finally {
                recycle()
            }
        }


        val paint = Paint().apply {
            isAntiAlias = true
            color = lineColor
            // Round caps add half the stroke width to each end of every dash. With the fallbacks
            // (dash 5, gap 5, width 3), dashes show about 8 px long with 2 px gaps.
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeWidth = lineWidth.toFloat()
            // DashPathEffect alternates on and off lengths, so the dash value is the drawn length
            // here and the gap value is the space between drawn parts.
            pathEffect = DashPathEffect(floatArrayOf(dashWidth.toFloat(), gapTotalWidth.toFloat()), 0f)
        }

        _paint = paint
    }

    /**
     * Setting this after construction does not invalidate the view, so the new axis shows on the
     * next draw.
     */
    var orientation: Int
    private val _paint: Paint

    override fun onDraw(canvas: Canvas) {
        // Any value other than the horizontal constant draws vertically. A 10 px tall horizontal
        // view gets its line at y = 5.
        if (orientation == ORIENTATION_HORIZONTAL) {
            val middle = height * .5f
            canvas.drawLine(0f, middle, width.toFloat(), middle, _paint)
        } else {
            val middle = width * .5f
            canvas.drawLine(middle, 0f, middle, height.toFloat(), _paint)
        }
    }

    companion object {
        var ORIENTATION_HORIZONTAL = 0
        var ORIENTATION_VERTICAL = 1
    }
}
