/*
 * Draws a bar made of two rounded rectangles: a fixed-color background spanning the view, and a
 * fill whose color comes from XML and whose width is a fraction of the view. setProgress stores
 * the fraction and invalidates. Each draw recomputes both rectangles from the current size, so a
 * resize needs no extra call.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.passenger.AttributeSets
import app.ui.widgets.dp
import taxi.tapsi.passenger.R

class ReferredUserProgress @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Starts at 1f, so a bar with no setProgress call is drawn fully filled.
     */
    private var progress = 1f
    private var backgroundRect = RectF()
    private var progressRect = RectF()

    private var backgroundPaint = Paint()
    private var progressPaint = Paint()

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.referreduser_bg)
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttributeSets.ReferredUserProgress, 0, 0)
        // Index 0 of the styleable array is the fill color, falling back to black when absent.
        progressPaint.color = typedArray.getColor(0, Color.BLACK)
        typedArray.recycle()
        backgroundRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
    }


    private fun updateRects() {
        backgroundRect.apply {
            right = width.toFloat()
            bottom = height.toFloat()
        }
        // The fill is anchored to the right edge and grows leftward. With width 200 and progress
        // 0.25, left is 200 × 0.75 = 150, so the fill covers 150..200. Progress is not clamped, so
        // values outside 0..1 move left past an edge.
        progressRect.set(width * (1 - progress), 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            updateRects()
            it.drawRoundRect(backgroundRect, 3.dp.toFloat(), 3.dp.toFloat(), backgroundPaint)
            it.drawRoundRect(progressRect, 3.dp.toFloat(), 3.dp.toFloat(), progressPaint)
        }

    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
