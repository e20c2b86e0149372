/*
 * Draws anti-aliased filled circles in one colour; alpha and the colour filter go to the shared
 * Paint used by every circle.
 */
package app.ui.dots

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.ui.widgets.getDp

class DotsDrawable(val color: Int) : Drawable() {
    private val paint = Paint().apply {
        isAntiAlias = true
        color = this@DotsDrawable.color
    }

    // Draws a vertical line of dots, centered horizontally, from the top of the bounds downwards
    override fun draw(canvas: Canvas) {
        val marginTop = getDp(3)
        val height = bounds.height().toFloat()
        val width = bounds.width().toFloat()
        val verticalMargin = getDp(7)
        var currentHeight = 0
        // Each dot has diameter getDp(3) and its top at currentHeight, so the loop stops once a
        // dot would reach the bottom; e.g. with getDp giving 3 and 7 and a height of 20, dots
        // start at 0, 7 and 14, and 21 ends the loop.
        while (currentHeight + marginTop < height) {
            canvas.drawCircle(width / 2, currentHeight.toFloat() + marginTop.toFloat() / 2, marginTop.toFloat() / 2, paint)
            currentHeight += verticalMargin

        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
