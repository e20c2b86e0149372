/*
 * Renders a time-based bar that fills from the right edge toward the left as wall-clock time moves
 * from a start time to start plus duration. startLoading runs a ValueAnimator over the remaining
 * time only as a frame ticker. Each tick recomputes progress from the current clock and redraws.
 * Save and restore keep progress, the loading flag, start time and duration in a Bundle. Restoring
 * restarts the animation when time remains, so the bar continues from the right position after
 * recreation.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.widgets.getColorFromTheme
import app.util3.addListener
import app.util3.imperativeUiDp
import drawing.drawRoundRectWithRadius
import taxi.tapsi.passenger.R

class HorizontalProgressBar
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var loading: Boolean = false
    private var animator: ValueAnimator? = null

    private var progress = 0f
    private var startTime: Long = 0
    private var duration: Long = 0
    private var finished = false

    private var backgroundRect = RectF()
    private var progressRect = RectF()

    private var backgroundPaint = Paint()
    private var progressPaint = Paint()

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.grey)
        progressPaint.color = context.getColorFromTheme(R.attr.colorPrimary)
        backgroundRect = RectF(0f, 0f, 0f, 0f)
        progressRect = RectF(0f, 0f, 0f, 0f)
    }

    // On the first draw the fill is collapsed to zero width at the right edge. Later draws move
    // only its left edge, so its right and bottom keep the size seen on that first draw.
    private var initialDraw = true

    private fun updateRects() {
        backgroundRect.apply {
            right = width.toFloat()
            bottom = height.toFloat()
        }

        if (initialDraw) {
            progressRect.left = width.toFloat()
            progressRect.right = width.toFloat()
            progressRect.bottom = height.toFloat()
            initialDraw = false
        } else {
            progressRect.left = width * (1 - progress)
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            updateRects()
            drawRoundRectWithRadius(it, backgroundRect, backgroundPaint, 4.imperativeUiDp)
            it.drawRoundRect(
                progressRect,
                4.imperativeUiDp,
                4.imperativeUiDp,
                progressPaint
            )
        }

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle is ignored, leaving every field and the superclass state
        // unchanged.
        val bundle = state as? Bundle
        bundle?.let {
            progress = it.getFloat("animated_value", 1f)
            loading = it.getBoolean("is_loading", false)
            startTime = it.getLong("startTime", 0)
            duration = it.getLong("duration", 0)
            super.onRestoreInstanceState(it.getParcelable("parcelable_data"))
        }
        // The animation resumes only if loading was saved as true and the end time is still ahead.
        // Otherwise the restored progress is drawn as it is.
        if (loading && System.currentTimeMillis() < startTime + duration) {
            startLoading(startTime, duration)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putFloat("animated_value", progress)
        bundle.putParcelable("parcelable_data", super.onSaveInstanceState())
        bundle.putBoolean("is_loading", loading)
        bundle.putLong("startTime", startTime)
        bundle.putLong("duration", duration)
        return bundle
    }

    internal fun isFinish() = finished

    internal fun isLoading() = loading

    internal fun setFinish(bool: Boolean) {
        finished = bool
    }

    internal fun setLoading(bool: Boolean) {
        loading = bool
    }

    fun startLoading(startTime: Long, duration: Long) {
        animator?.cancel()
        this.duration = duration
        this.startTime = startTime
        // Milliseconds left until the end. For example, start 1000, duration 10000 and now 5000
        // give 6000.
        val leftTime = startTime + duration - System.currentTimeMillis()
        if (leftTime > 0) {
            // The animated values 0..1 are not read; the animator only supplies timed frames for
            // leftTime milliseconds.
            animator = ValueAnimator.ofFloat(0f, 1f)
            animator?.apply {
                setDuration(leftTime)
                addUpdateListener {
                    // Continuing the example, 6000 / 10000 = 0.6 remains, so progress is 0.4 and
                    // the fill's left edge sits at 60% of the width. The clamp keeps the remaining
                    // fraction within 0..1, so a start in the future gives progress 0 and a passed
                    // end gives progress 1.
                    progress =
                        1f -
                            ((startTime + duration - System.currentTimeMillis())
                                .toFloat() / duration)
                            .coerceIn(0f, 1f)
                    // loading stays true while the animator runs and becomes false when it ends.
                    loading = true
                    invalidate()
                    it.animatedFraction
                    loading = it.isRunning
                }
                // The listener block marks the bar finished and clears the loading flag.
                addListener { finished = true; loading = false }
                start()
            }
        } else {
            // With no time left, the bar is drawn full at once and no new animator is created. Any
            // earlier animator was already cancelled above.
            progress = 1f
            invalidate()
        }
    }

    fun stopLoading() {
        // Progress keeps its current value, so the bar stays where it stopped.
        loading = false
        animator?.cancel()
    }

    companion object
}
