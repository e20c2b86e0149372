/*
 * Shows a full-size overlay that fills everything with a colour except a circular hole around a
 * target view, and places a text box beside that target. show waits if needed for the target's
 * layout and records its position in updateTarget. startShowAnimation then runs a 0-to-1 animator
 * whose every frame rebuilds blurPath, shrinking the hole from a large radius down to the target
 * while the text box fades in. hide runs the reverse, growing the hole and fading the box, then
 * hides the view. Touches are swallowed during animations; afterwards taps off the target are
 * consumed, taps on it pass through, and both are reported through the params callback.
 */
package taxi.tap30.core.ui.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources3.ColorRes
import app.resources3.LayoutRes
import app.resources3.ViewIds
import app.ui.widgets.getDp
import org.threeten.bp.Instant
import app.tutorial.TooltipBoxPoint
import app.tutorial.TooltipParams.AnimatedBlurredTooltipParams
import app.tutorial.syncWithScreen
import views.gone

internal class CircularTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private companion object {
        /**
         * Default animation length in milliseconds when params are absent, and the extra time
         * added to every touch-blocking window.
         */
        const val AnimationDuration: Long = 500
    }

    private val blurPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorRes.circle_tooltip_blur)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * Target size and position, as returned by syncWithScreen(this); isOutsideTarget uses them as
     * the tappable rectangle.
     */
    private var targetHeight: Int = 0

    private var targetWidth: Int = 0

    private var targetRect: TooltipBoxPoint = TooltipBoxPoint(0f, 0f)

    /**
     * Hole radius once fully shown. addShrinkingCircle computes it, and addExpandingCircle reuses
     * it during hide.
     */
    private var focusRadius: Float = 0f

    /**
     * Centre of the hole, set by updateTarget.
     */
    private var focusCenter: TooltipBoxPoint = TooltipBoxPoint(0f, 0f)

    private val blurPath = Path()

    private val screenWidth: Int

    private val contentContainer: ViewGroup

    /**
     * Current show or hide animator. Its animatedFraction is the progress that both circle
     * builders read.
     */
    var animator: ValueAnimator? = null

    private var params: AnimatedBlurredTooltipParams? = null

    /**
     * show sets it true, and hide sets it false as soon as hiding begins, before the animation
     * ends.
     */
    private var showing: Boolean = true

    /**
     * Epoch milliseconds before which onTouchEvent swallows every touch. Starting at construction
     * time lets touches through at once.
     */
    private var ignoreTouchUntil: Long = Instant.now().toEpochMilli()

    init {
        inflate(context, LayoutRes.view_cicular_tooltip, this)
        contentContainer = findViewById(ViewIds.circleTooltipContent)
        setWillNotDraw(false)
        screenWidth = resources.displayMetrics.widthPixels
        // Hidden until show makes it visible; with clipping off, the positioned text box can draw
        // outside its container's bounds.
        visibility = View.GONE
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Copies text, colour, size and gravity from the tutorial params into the description and
     * title views. The title is cleared first and set only when non-blank, so a title from an
     * earlier show does not remain.
     */
    private fun setDataToTooltipBox(params: AnimatedBlurredTooltipParams) {
        val tooltipContent = contentContainer

        val descriptionView = tooltipContent.findViewById<TextView>(ViewIds.circleTooltipDescriptionText)
        descriptionView.text = params.tooltipTutorial.text
        descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, params.tooltipTutorial.textColorResourceId))
        descriptionView.textSize = params.tooltipTutorial.textSize
        descriptionView.gravity = params.tooltipTutorial.textGravity

        val titleView = tooltipContent.findViewById<TextView>(ViewIds.circleTooltipTitleText)
        titleView.text = null
        (params.tooltipTutorial.title).takeIf { it.isNotBlank() }?.let {
            titleView.text = it
        }
        titleView.setTextColor(ContextCompat.getColor(titleView.context, params.tooltipTutorial.textColorResourceId))
        titleView.textSize = params.tooltipTutorial.titleSize
        titleView.gravity = params.tooltipTutorial.titleGravity
    }

    /**
     * Places the text box outside the target on the requested side, with tooltip.margin plus
     * focusMargin as the gap, centred on the target along the other axis; any other direction
     * gives (0, 0). It reads the box's current width and height, so the box must already be laid
     * out.
     */
    @Suppress("MagicNumber")
    fun computeTooltipPosition(params: AnimatedBlurredTooltipParams, targetView: View): TooltipBoxPoint {
        val tooltip = params.tooltipTutorial
        val targetViewOnScreen = targetView.syncWithScreen(this)
        val x: Float
        val y: Float
        val tooltipBoxView = contentContainer
        when (tooltip.direction) {
            TooltipPosition.TOP -> {
                y = (targetViewOnScreen.y - tooltipBoxView.height - tooltip.margin - params.focusMargin)

                x = (targetViewOnScreen.x + targetView.width / 2 - tooltipBoxView.width / 2)
            }
            TooltipPosition.BOTTOM -> {
                y = (targetViewOnScreen.y + targetView.height + tooltip.margin + params.focusMargin)

                x = (targetViewOnScreen.x + targetView.width / 2 - tooltipBoxView.width / 2)
            }
            TooltipPosition.LEFT -> {
                x = (targetViewOnScreen.x - tooltipBoxView.width - tooltip.margin - params.focusMargin)

                y = (targetViewOnScreen.y + targetView.height / 2 - tooltipBoxView.height / 2)
            }
            TooltipPosition.RIGHT -> {
                x = (targetViewOnScreen.x + targetView.width + tooltip.margin + params.focusMargin)

                y = (targetViewOnScreen.y + targetView.height / 2 - tooltipBoxView.height / 2)
            }
            else -> {
                x = 0f
                y = 0f
            }
        }

        // Only x is kept on screen; y is left as computed. A negative x snaps to 4 dp, and an x
        // past the screen puts the box 4 dp from the right edge. A box running past the right edge
        // is shifted left by the overflow: with screenWidth 1080, box width 300 and x 900, x
        // becomes 780 minus 4 dp.
        val finalX = when {
            x < 0 -> getDp(4).toFloat()
            x >= screenWidth -> screenWidth - tooltipBoxView.width - (getDp(4)).toFloat()

            tooltipBoxView.width + x + getDp(4) > screenWidth -> {
                x - ((tooltipBoxView.width + x + getDp(4)) - screenWidth)
            }
            else -> x
        }

        return TooltipBoxPoint(finalX, y)
    }

    /**
     * Records the target's size and position and centres the hole on the target. A target at (40,
     * 100) sized 80x40 gets centre (80, 120); the half sizes use integer division.
     */
    fun updateTarget(viewToFocus: View) {
        targetRect = viewToFocus.syncWithScreen(this)

        targetWidth = viewToFocus.width
        targetHeight = viewToFocus.height

        val pointOnScreen = viewToFocus.syncWithScreen(this)
        val relativePoint = TooltipBoxPoint(
            targetRect.x + (pointOnScreen.x - targetRect.x),
            targetRect.y + (pointOnScreen.y - targetRect.y),
        )

        focusCenter = focusCenter.copy(
            x = relativePoint.x + (viewToFocus.width / 2),
            y = relativePoint.y + (viewToFocus.height / 2),
        )
    }

    /**
     * Forwards a click to the params callback with true as its first argument and whether the tap
     * was on the target. Nothing happens until show has stored params.
     */
    fun notifyClicked(isClickedOnTarget: Boolean) {
        params?.onClicked?.invoke(true, isClickedOnTarget)
    }

    /**
     * Blocks touches from now for the given duration plus AnimationDuration; for example, a 300 ms
     * animation blocks them for 800 ms.
     */
    fun updateIgnoreTouchTime(regardingDuration: Long) {
        ignoreTouchUntil = Instant.now().toEpochMilli() + regardingDuration + AnimationDuration
    }

    /**
     * Builds a show frame: a rectangle over the whole view plus the shrinking circle. EVEN_ODD
     * fill leaves the inside of the circle unpainted, which forms the hole. The blur colour is
     * re-read from params on each call.
     */
    fun updateBlurPath(params: AnimatedBlurredTooltipParams, targetView: View) {
        blurPath.reset()
        blurPaint.color = ContextCompat.getColor(context, params.blurColorResourceId)

        blurPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        blurPath.close()

        addShrinkingCircle(params, targetView)

        blurPath.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * The strict comparisons mean a touch exactly on the target's border counts as outside.
     */
    @Suppress("MagicNumber")
    fun isOutsideTarget(event: MotionEvent): Boolean {
        val left = targetRect.x
        val top = targetRect.y
        val right = left + targetWidth
        val bottom = top + targetHeight

        // Check if touch is inside the target rectangle
        return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
    }

    /**
     * Cancels any running animation and starts a fresh 0-to-1 animator. Each frame rebuilds the
     * path with the expanding circle and fades the text box from 1 to 0, and the frame at fraction
     * 1 hides the view. Touches are blocked for the duration plus AnimationDuration.
     */
    fun hide() {
        showing = false
        this.animator?.cancel()
        val animator = ObjectAnimator.ofFloat(0f, 1f)
        animator.setDuration(params?.animateTimer ?: AnimationDuration)
            ?.apply {
                addUpdateListener { updatedAnimator ->
                    rebuildBlurPath()
                    if (updatedAnimator.animatedFraction == 1f) {
                        gone()
                    }
                    contentContainer.alpha = 1 - (animator.animatedFraction)
                    invalidate()
                }
            }

        updateIgnoreTouchTime(params?.animateTimer ?: AnimationDuration)

        animator.start()
        // Stored so that the path builders in later frames read this animator's progress.
        this@CircularTooltipView.animator = animator
    }

    fun isShowing(): Boolean {
        return showing
    }

    @Suppress("MagicNumber")
    fun addExpandingCircle() {
        // Radius grows linearly from focusRadius at progress 0 to 700 dp at progress 1, centred on
        // focusCenter. With no animator, progress is 0.
        val maxRadius = getDp(700)
        val progress = animator?.animatedFraction ?: 0f
        val interpolatedRadius = focusRadius + (maxRadius - focusRadius) * progress
        blurPath.addCircle(focusCenter.x, focusCenter.y, interpolatedRadius, Path.Direction.CW)
        blurPath.close()
    }

    @Suppress("MagicNumber")
    fun addShrinkingCircle(
        params: AnimatedBlurredTooltipParams,
        targetView: View,
    ) {
        val focusMargin = params.focusMargin
        val maxRadius = getDp(700)
        // Half the target's larger side plus the margin; for example, an 80x40 target with
        // focusMargin 8 gives 48.
        focusRadius = (targetView.width.takeIf { it > targetView.height } ?: targetView.height) / 2f + focusMargin

        val progress = animator?.animatedFraction ?: 0f
        // Using 1 - progress makes the radius run from 700 dp at the start of the show down to
        // focusRadius at its end.
        val interpolatedRadius = focusRadius + (maxRadius - focusRadius) * (1 - progress)

        blurPath.addCircle(focusCenter.x, focusCenter.y, interpolatedRadius, Path.Direction.CW)
        blurPath.close()
    }

    /**
     * Same rectangle-with-hole build as updateBlurPath, but with the expanding circle for hide
     * frames; the current paint colour is kept.
     */
    fun rebuildBlurPath() {
        blurPath.reset()

        blurPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        blurPath.close()
        addExpandingCircle()
        blurPath.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * Start circular animation transitioning the view to visible state
     */
    fun startShowAnimation(
        params: AnimatedBlurredTooltipParams,
        targetView: View,
    ) {
        // Fills and places the text box, now or after its next layout, before the animator is
        // created.
        layoutTooltip(params, targetView)

        val animator = ObjectAnimator.ofFloat(0f, 1f)
        animator.setDuration(params.animateTimer)
            ?.apply {
                // Each frame rebuilds the overlay, sets the box's alpha to the progress and
                // redraws.
                addUpdateListener {
                    updateBlurPath(params, targetView)
                    contentContainer.alpha = (animator.animatedFraction)
                    invalidate()
                }
            }

        updateIgnoreTouchTime(params.animateTimer)
        animator.start()
        this@CircularTooltipView.animator = animator
    }

    /**
     * Fills and positions the text box at once if it already has a valid layout, since
     * computeTooltipPosition needs its size. Otherwise this happens on its next layout change
     * through a listener that removes itself first.
     */
    fun layoutTooltip(params: AnimatedBlurredTooltipParams, targetView: View) {
        val tooltipBoxView = contentContainer
        if (tooltipBoxView.isLaidOut && !tooltipBoxView.isLayoutRequested) {
            setDataToTooltipBox(params)

            val tooltipPosition = computeTooltipPosition(params, targetView)

            tooltipBoxView.x = tooltipPosition.x
            tooltipBoxView.y = tooltipPosition.y
            tooltipBoxView.invalidate()
        } else {
            tooltipBoxView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    setDataToTooltipBox(params)

                    val tooltipPosition = computeTooltipPosition(params, targetView)

                    tooltipBoxView.x = tooltipPosition.x
                    tooltipBoxView.y = tooltipPosition.y
                    tooltipBoxView.invalidate()
                }
            })
        }
    }

    /**
     * Cancels the animator and drops its listeners, so no frame rebuilds the path or redraws after
     * detaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null

        blurPath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(blurPath, blurPaint)
    }

    /**
     * While the blocking window lasts, every touch is consumed and ignored. After it, ACTION_UP is
     * a click reported with whether it hit the target, and ACTION_DOWN on the target is reported
     * at once. Returning outsideTarget consumes touches off the target and declines those on it,
     * so the views underneath receive them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (Instant.now().toEpochMilli() < ignoreTouchUntil) {
            return true
        }
        super.onTouchEvent(event)

        val outsideTarget = isOutsideTarget(event)

        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
            notifyClicked(!outsideTarget)
        } else if (event.action == MotionEvent.ACTION_DOWN && !outsideTarget) {
            // A touch on the target is not consumed, so its gesture ends here.
            notifyClicked(true)
        }

        return outsideTarget
    }

    /**
     * Always reports the click as handled, whatever the listener result.
     */
    override fun performClick(): Boolean {
        super.performClick()

        return true
    }

    /**
     * Stores params, cancels any running animation and shows the view. If the target has no valid
     * layout yet, updateTarget and the show animation wait for its next layout change through a
     * one-shot listener.
     */
    fun show(targetView: View, tooltipParams: AnimatedBlurredTooltipParams) {
        params = tooltipParams
        showing = true

        animator?.cancel()
        visibility = View.VISIBLE

        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            updateTarget(targetView)
            startShowAnimation(tooltipParams, targetView)
        } else {
            targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)

                    updateTarget(targetView)
                    startShowAnimation(tooltipParams, targetView)
                }
            })
        }
    }
}
