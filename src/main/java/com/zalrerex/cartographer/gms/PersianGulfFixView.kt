/*
 * Draws two filled closed polygons and a text label, all configured in one call to setupPoints.
 * setupPoints rebuilds both paths from its point lists, sets the paint colors and text size, works
 * out the label anchor and invalidates. draw then paints the outline, the smaller outline and the
 * label, in that order.
 */
package com.zalrerex.cartographer.gms

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

internal class PersianGulfFixView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    /**
     * Both paths are kept as fields and reset on each setup rather than reallocated.
     */
    private val outlinePath = Path()
    private val smallerOutlinePath = Path()
    /**
     * Stays empty until setupPoints runs, so a draw before setup paints empty paths and no text.
     */
    private var labelText = ""

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val labelPaint = Paint()

    /**
     * Baseline start for drawText. setupPoints sets x to the integer mean of the outline's x
     * values and y to the midpoint of its y extremes: x values 10, 20 and 35 give 65 / 3 = 21, and
     * y extremes 4 and 9 give 13 / 2 = 6.
     */
    private var labelPosition = Pair(0f, 0f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The fills are drawn before the text so the label lands on top; both paths share
        // fillPaint and so one color.
        canvas.drawPath(outlinePath, fillPaint)
        canvas.drawPath(smallerOutlinePath, fillPaint)

        canvas.drawText(labelText, labelPosition.first, labelPosition.second, labelPaint)
    }

    fun setupPoints(
        points: List<Point>,
        smallerPoints: List<Point>,
        fillColor: Int,
        labelColor: Int,
        labelTextSize: Float,
        text: String = "Persian Gulf"
    ) {

        // Setup outline
        outlinePath.reset()
        // first() throws on an empty list, so points must be non-empty; this also covers the !!
        // lookups for the label position.
        outlinePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        points.drop(1).forEach { point ->
            outlinePath.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        // close joins the last point back to the first, so the fill covers the whole polygon.
        outlinePath.close()

        // Setup smaller outline
        smallerOutlinePath.reset()
        // smallerPoints must also be non-empty.
        smallerOutlinePath.moveTo(smallerPoints.first().x.toFloat(), smallerPoints.first().y.toFloat())
        smallerPoints.drop(1).forEach { point ->
            smallerOutlinePath.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        smallerOutlinePath.close()

        // Setup label
        this.labelText = text
        fillPaint.color = fillColor
        labelPaint.color = labelColor
        labelPaint.textSize = labelTextSize

        // Integer averages, converted to float afterwards
        labelPosition = Pair(
            (points.map { it.x }.sum() / points.size).toFloat(),
            ((points.maxByOrNull { it.y }!!.y + points.minByOrNull { it.y }!!.y) / 2).toFloat()
        )

        // Schedules a redraw so draw picks up the new paths, paints and label position.
        invalidate()
    }
}
