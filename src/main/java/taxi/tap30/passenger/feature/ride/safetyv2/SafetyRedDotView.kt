/*
 * Draws an SOS red dot as concentric circles, with an outer stroke ring whose radius an endless
 * animator sweeps from 0 to 27 dp every 1.2 seconds. Each animation frame stores the radius and
 * invalidates the view. onDraw then paints the fixed circles and the ring around a center computed
 * in onLayout. The animator restarts on a changed layout and on attach, and is cancelled on
 * detach.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat.getColor
import resources.ColorIds
import app.util3.imperativeUiDp

class SafetyRedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsStyle: Int = 0) : View(context, attrs, attrsStyle) {

    private val dotPaint = Paint().apply { color = getColor(context, ColorIds.sos_red) }
    private val centerPaint = Paint().apply { color = getColor(context, ColorIds.white) }
    private var animator: ValueAnimator? = null
    private var pulseRadius: Int = 0

    // Glow paint: semi-transparent red
    private val glowPaint = Paint().apply {
        // Alpha is 0.15 × 255 = 38.25, which truncates to 38 of 255.
        color = Color.argb(
            (0.15f * 255).toInt(),
            Color.red(getColor(context, ColorIds.sos_red)),
            Color.green(getColor(context, ColorIds.sos_red)),
            Color.blue(getColor(context, ColorIds.sos_red))
        )
    }
    // Pulse paint: lighter red
    private val pulsePaint = Paint().apply {
        // 0.08 × 255 = 20.4 truncates to alpha 20, which is fainter than the glow.
        color = Color.argb(
            (0.08f * 255).toInt(),
            Color.red(getColor(context, ColorIds.sos_red)),
            Color.green(getColor(context, ColorIds.sos_red)),
            Color.blue(getColor(context, ColorIds.sos_red))
        )
    }
    // Expanding stroke paint
    private val strokePaint = Paint().apply {
        color = Color.argb(
            (0.08f * 255).toInt(),
            Color.red(getColor(context, ColorIds.sos_red)),
            Color.green(getColor(context, ColorIds.sos_red)),
            Color.blue(getColor(context, ColorIds.sos_red))
        )
        style = Paint.Style.STROKE
        strokeWidth = (2).imperativeUiDp.toFloat()
        isAntiAlias = true
    }

    /**
     * These stay 0 until the first changed layout, so any frame drawn before then is centered on
     * the top-left corner.
     */
    private var centerX = 0f
    private var centerY = 0f

    init {
        startPulse((27).imperativeUiDp)
        // Clears the will-not-draw flag so onDraw runs for this view.
        setWillNotDraw(false)
    }

    fun startPulse(maxRadius: Int) {
        // Cancelling the old animator first keeps only one update listener writing pulseRadius.
        animator?.cancel()
        animator = ValueAnimator.ofInt(0, maxRadius).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                pulseRadius = it.animatedValue as Int
                invalidate()
            }
            duration = 1200
            start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Circles are drawn from largest to smallest so each smaller one paints over the one
        // before. The ring is drawn last so it lies on top.
        canvas?.let {
            // Large pulse background
            it.drawCircle(centerX, centerY, (27).imperativeUiDp.toFloat(), pulsePaint)
            // Soft glow
            it.drawCircle(centerX, centerY, (13).imperativeUiDp.toFloat(), glowPaint)
            // Main dot
            it.drawCircle(centerX, centerY, (8).imperativeUiDp.toFloat(), dotPaint)
            // White center
            it.drawCircle(centerX, centerY, (2).imperativeUiDp.toFloat(), centerPaint)
            // Expanding stroke
            it.drawCircle(centerX, centerY, pulseRadius.toFloat(), strokePaint)
        }
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel() in onDetachedFromWindow leaves the animator not started, so reattaching resumes
        // the pulse.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // For example, a 60 × 60 px layout gives a center of (30, 30), and the pulse restarts
            // from radius 0.
            centerX = (right - left) / 2f
            centerY = (bottom - top) / 2f
            startPulse((27).imperativeUiDp)
            invalidate()
        }
    }
}
