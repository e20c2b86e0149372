/*
 * The pager's callbacks feed selection and scrollOffset, and count drives both measuring and
 * drawing. onDraw paints every dot in the unselected paint, then one more dot in the selected
 * paint on top. That dot is placed at selection plus scrollOffset, so it slides between pages as
 * the pager moves.
 */
package taxi.tap30.core.ui.pagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of [count] dots for a pager: the dot of the selected page is drawn in the selected
 * colour, and while the pager is dragged the highlight slides toward the next page.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val spacing = 8 * density
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    /**
     * Fraction from 0 to 1 of the way from selection toward the next page. Setting selection
     * zeroes it.
     */
    private var scrollOffset = 0f

    var count: Int = 0
        set(value) {
            field = value
            // A new count changes the measured width, so a new layout is asked for as well as a
            // redraw.
            requestLayout()
            invalidate()
        }

    var selection: Int = 0
        set(value) {
            field = value
            // A direct jump drops any drag offset, so the highlight sits exactly on the new dot.
            scrollOffset = 0f
            invalidate()
        }

    fun setSelected(position: Int) {
        selection = position
    }

    fun setSelectedColor(color: Int) {
        selectedPaint.color = color
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Order matters here: selection's setter zeroes the offset, so scrollOffset must be set
        // after it.
        selection = position
        scrollOffset = positionOffset
        invalidate()
    }

    fun onPageScrollStateChanged(state: Int) {
        if (state == SCROLL_STATE_IDLE) {
            scrollOffset = 0f
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2, radius is 8px and spacing is 16px, so count 3 gives 3*2*8 + 2*16 = 80px
        // plus padding. For count 0 the gap term is clamped to 0 instead of -16.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + radius
        for (index in 0 until count) {
            canvas.drawCircle(dotCenterX(index.toFloat()), centerY, radius, unselectedPaint)
        }
        if (count > 0) {
            // Drawn after the grey dots so it covers them. At selection 1 with offset 0.5 (density
            // 2), x = paddingLeft + 8 + 1.5*32.
            canvas.drawCircle(dotCenterX(selection + scrollOffset), centerY, radius, selectedPaint)
        }
    }

    /**
     * Each step to the next dot is one diameter plus one gap.
     */
    private fun dotCenterX(position: Float) = paddingLeft + radius + position * (2 * radius + spacing)

    private companion object {
        const val SCROLL_STATE_IDLE = 0
    }
}
