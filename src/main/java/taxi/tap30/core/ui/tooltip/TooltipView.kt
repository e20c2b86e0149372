/*
 * Draws a tutorial tooltip over the whole view: a bubble placed beside a target view and, for
 * blurred params, a tinted overlay with the target's shape cut out. show() records the target's
 * origin and size. On the target's next post it either lays the bubble out in place
 * (displayTooltip) or, when already visible, slides the bubble and the cut-out from the previous
 * target to the new one (animateFromPoint). All drawing goes through one shared Path that onDraw
 * fills with paint, and resetting the path removes the overlay. The animator field holds the move
 * or fade, blurAnimator holds the delayed overlay fade, and touches reach the params' onClicked
 * callback depending on whether they fall on the recorded target rectangle.
 */
package taxi.tap30.core.ui.tooltip

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.ui.widgets.dp

import app.tutorial.TooltipBoxPoint
import app.tutorial.TooltipParams
import app.tutorial.TooltipParams.AnimatedBlurredTooltipParams
import app.tutorial.TooltipParams.BlurredTooltipParams
import app.tutorial.TooltipParams.NotBlurredTooltipParams
import app.tutorial.TooltipTutorial
import app.tutorial.syncWithScreen
import app.tutorial.TooltipShape.Circle
import app.tutorial.TooltipShape.Rectangle

/**
 * Full-size container that inflates view_tooltip and keeps its bubble in tooltipBox.
 */
class TooltipView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Size of the last target; together with startPoint it forms the rectangle that isTouchOutside
    // tests against.
    private var targetWidth: Int = 0
    private var targetHeight: Int = 0

    private lateinit var tooltipBox: BubbleView

    // Params of the current tooltip, set by show() and read by click handling; null until the
    // first show.
    private var tooltipParams: TooltipParams? = null

    // Current move or fade animation; show() cancels it, hide() and animateFromPoint replace it,
    // and onTouchEvent treats a running one as busy.
    var animator: ValueAnimator? = null

    // Delayed overlay fade, started only for AnimatedBlurredTooltipParams; show() cancels it
    // before anything else.
    private var blurAnimator: ValueAnimator? = null

    // Mirrors visibility through the setVisibility override; show() uses it to choose between a
    // fresh display and a move from the previous target.
    private var isTooltipVisible: Boolean = false
    // True for BlurredTooltipParams and AnimatedBlurredTooltipParams. It decides whether the
    // overlay is built and whether touches outside the target are consumed. The blur animation
    // clears it when it ends.
    private var isBlurred: Boolean = false

    // Fill paint for the overlay; its color is replaced from the params' blur color resource
    // whenever the overlay is rebuilt.
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.tooltip_blur)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    // Single path shared by every drawing helper and filled in onDraw; a reset path draws nothing.
    private var path = Path()

    // Target's top-left in this view's coordinates, recorded at show time; it is the hit area's
    // origin and the start of the next move animation.
    private var startPoint = TooltipBoxPoint(0f, 0f)

    // Used only to keep the bubble inside the right screen edge in computeTooltipPosition.
    private val screenWidth: Int

    init {
        inflate(context, R.layout.view_tooltip, this).also {
            tooltipBox = findViewById(R.id.bubleViewTooltip)
        }

        // A RelativeLayout skips onDraw by default; without this the overlay path would never be
        // painted.
        setWillNotDraw(false)

        screenWidth = resources.displayMetrics.widthPixels

        tooltipBox.setOnClickListener(this::onTooltipBoxClicked)

        // Starts hidden, which also leaves isTooltipVisible false, so the first show() lays the
        // bubble out without a move.
        visibility = GONE

        // Children may draw beyond their own bounds, since the bubble is placed by raw x and y.
        clipChildren = false
        clipToPadding = false
    }

    // Records the new target's origin and size before displayTooltip, so the hit test uses the new
    // area.
    private fun showFromTarget(targetView: View, tooltipParams: TooltipParams) {
        startPoint = targetView.syncWithScreen(this)
        targetWidth = targetView.width
        targetHeight = targetView.height
        displayTooltip(tooltipParams, targetView)
    }

    // point is the previous target's origin, captured in show() before startPoint is overwritten
    // here; the cut-out slides from it.
    private fun showFromStartPoint(
        targetView: View,
        tooltipParams: TooltipParams,
        point: TooltipBoxPoint
    ) {
        startPoint = targetView.syncWithScreen(this)
        targetWidth = targetView.width
        targetHeight = targetView.height
        animateFromPoint(tooltipParams, point, targetView)
    }

    // A tap on the bubble itself is reported as outside the target, then the tutorial's own
    // onTooltipClicked runs.
    private fun onTooltipBoxClicked(view: View) {
        notifyClickListener(true)
        tooltipParams?.let { tutorialOf(it).onTooltipClicked?.invoke() }
    }

    fun hide(animate: Boolean = true) {
        // With animate, a 200 ms fade is started through animateHide and stored in animator;
        // without it the view is hidden at once.
        if (animate) animator?.takeIf { it.isRunning }?.let { animateHide() } ?: animateHide()
        else visibility = GONE
    }

    // Fades alpha from 1 to 0, e.g. 0.75 at fraction 0.25. At fraction 1 the view goes GONE, which
    // resets isTooltipVisible so the next show() starts fresh.
    private fun onFadeUpdate(animator: ValueAnimator) {
        alpha = 1 - animator.animatedFraction
        if (animator.animatedFraction == 1f) {
            visibility = GONE
        }
        invalidate()
    }

    // Copies text, colors, sizes and gravity from the tutorial into the bubble's views; text,
    // title, sequence and total all share textColorResourceId.
    private fun setDataToTooltipBox(tooltipParams: TooltipParams) {
        val box = tooltipBox
        val tooltipText = box.findViewById<TextView>(R.id.textViewTooltipText)
        tooltipText.text = tutorialOf(tooltipParams).text
        tooltipText.setTextColor(
            ContextCompat.getColor(
                tooltipText.context,
                tutorialOf(tooltipParams).textColorResourceId
            )
        )
        tooltipText.textSize = tutorialOf(tooltipParams).textSize
        tooltipText.gravity = tutorialOf(tooltipParams).textGravity

        val tooltipTitle = box.findViewById<TextView>(R.id.textViewTooltipGuide)
        // The title is always reassigned, since the view is reused between calls.
        tooltipTitle.text = tutorialOf(tooltipParams).title

        tooltipTitle.setTextColor(
            ContextCompat.getColor(
                tooltipTitle.context,
                tutorialOf(tooltipParams).textColorResourceId
            )
        )
        tooltipTitle.textSize = tutorialOf(tooltipParams).titleSize
        tooltipTitle.gravity = tutorialOf(tooltipParams).titleGravity

        val tooltipSeq = box.findViewById<TextView>(R.id.textViewSequence)
        // The sequence label appears only for a non-empty sequence; otherwise it is GONE so it
        // takes no space.
        if (tutorialOf(tooltipParams).sequence.isNotEmpty()) {
            tooltipSeq.visibility = VISIBLE
            tooltipSeq.text = tutorialOf(tooltipParams).sequence
            tooltipSeq.setTextColor(
                ContextCompat.getColor(
                    tooltipSeq.context,
                    tutorialOf(tooltipParams).textColorResourceId
                )
            )
        } else {
            tooltipSeq.visibility = GONE
        }

        val tooltipTotalTutorial = box.findViewById<TextView>(R.id.textViewTotal)
        if (tutorialOf(tooltipParams).totalTutorial.isNotEmpty()) {
            tooltipTotalTutorial.visibility = VISIBLE
            // The total is formatted through the tooltip_total string resource and drawn at 80%
            // opacity.
            tooltipTotalTutorial.text = tooltipTotalTutorial.context.getString(
                R.string.tooltip_total,
                tutorialOf(tooltipParams).totalTutorial
            )
            tooltipTotalTutorial.alpha = 0.8f
            tooltipTotalTutorial.setTextColor(
                ContextCompat.getColor(
                    tooltipTotalTutorial.context,
                    tutorialOf(tooltipParams).textColorResourceId
                )
            )
        } else {
            tooltipTotalTutorial.visibility = GONE
        }

        // Looked up on this view rather than the bubble. The icon shows only when closeIcon is set
        // and at least one of sequence or totalTutorial is empty.
        val tooltipCloseIcon: View = findViewById(R.id.closeIcon)
        tooltipCloseIcon.isVisible = tutorialOf(tooltipParams).closeIcon && (
                tutorialOf(tooltipParams).sequence.isEmpty()
                        || tutorialOf(tooltipParams).totalTutorial.isEmpty()
                )
    }

    // Places the bubble beside the target using the bubble's size at the time this runs, then
    // anchors it to the target through setAnchorView.
    private fun positionTooltipBox(tooltipParams: TooltipParams, targetView: View) {
        val box = tooltipBox
        box.x = computeTooltipPosition(tooltipParams, targetView).x
        box.y = computeTooltipPosition(tooltipParams, targetView).y
        tooltipBox.setAnchorView(targetView)
    }

    // Per-frame step of the delayed overlay fade. Before the end it rebuilds the full rectangle
    // with the target cut out and scales the blur color's alpha by 1 - fraction: alpha 200 at
    // fraction 0.25 gives 150. At fraction 1 the path stays reset, so the overlay vanishes.
    private fun updateBlurFrame(
        tooltipParams: TooltipParams,
        targetView: View,
        animator: ValueAnimator
    ) {
        path.reset()
        if (animator.animatedFraction != 1f) {
            // Only displayTooltip attaches this listener, and only for
            // AnimatedBlurredTooltipParams, so the cast holds.
            val animatedParams = tooltipParams as TooltipParams.AnimatedBlurredTooltipParams
            // Setting color also resets the paint's alpha, which is why the alpha is recomputed
            // below on every frame.
            paint.color = ContextCompat.getColor(context, animatedParams.blurColorResourceId)
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.close()
            addShapeToPath(tooltipParams, targetView.syncWithScreen(this), targetView)
            path.fillType = Path.FillType.EVEN_ODD
            // The overlay fades out as the animation progresses
            paint.alpha = (
                Color.alpha(ContextCompat.getColor(context, animatedParams.blurColorResourceId)) *
                    (1f - animator.animatedFraction)
                ).toInt()
        }
        invalidate()
    }

    // Per-frame step of a move. It interpolates the bubble linearly from its old spot to its new
    // one and, when blurred, the cut-out from the old target origin to the new one.
    // animatedFraction already includes the interpolator: start x 40 and end x 240 at fraction 0.5
    // give 140.
    private fun animateBoxAndTarget(
        tooltipBoxStartPoint: TooltipBoxPoint,
        tooltipBoxEndPoint: TooltipBoxPoint,
        tooltipParams: TooltipParams,
        targetViewStartPoint: TooltipBoxPoint,
        targetViewEndPoint: TooltipBoxPoint,
        targetView: View,
        animator: ValueAnimator
    ) {
        tooltipBox.x = tooltipBoxStartPoint.x + (
            tooltipBoxEndPoint.x - tooltipBoxStartPoint.x
            ) * animator.animatedFraction
        tooltipBox.y = tooltipBoxStartPoint.y + (
            tooltipBoxEndPoint.y - tooltipBoxStartPoint.y
            ) * animator.animatedFraction

        if (isBlurred) {
            rebuildBlurPath(
                tooltipParams = tooltipParams,
                point = TooltipBoxPoint(
                    x = targetViewStartPoint.x + (
                        targetViewEndPoint.x - targetViewStartPoint.x
                        ) * animator.animatedFraction,
                    y = targetViewStartPoint.y + (
                        targetViewEndPoint.y - targetViewStartPoint.y
                        ) * animator.animatedFraction
                ),
                view = targetView
            )
        } else path.reset()
        invalidate()

        // Anchoring waits for the last frame so it uses the final position.
        if (animator.animatedFraction == 1f) tooltipBox.setAnchorView(targetView)
    }

    // Covers the three params subtypes without an else branch; shapeOf, tutorialOf and
    // notifyClickListener must all list any new subtype.
    private fun shapeOf(tooltipParams: TooltipParams) = when (tooltipParams) {
        is BlurredTooltipParams -> tooltipParams.targetViewShape
        is NotBlurredTooltipParams -> tooltipParams.targetViewShape
        is AnimatedBlurredTooltipParams -> tooltipParams.targetViewShape
    }

    fun blurEnabled() = isBlurred

    // Puts the bubble on the side named by tutorial.direction, centered on the target along the
    // other axis and margin away from it. For TOP with the target at (100, 500) sized 80x40, a
    // 200x60 bubble and margin 10, x = 100 + 40 - 100 = 40 and y = 500 - 60 - 10 = 430. The Int
    // halves are truncated before they are added.
    private fun computeTooltipPosition(tooltipParams: TooltipParams, view: View): TooltipBoxPoint {
        val tutorial = tutorialOf(tooltipParams)
        val tooltipPoint = view.syncWithScreen(this)

        val tooltipX: Float
        val tooltipY: Float

        when (tutorial.direction) {
            TooltipPosition.TOP -> {
                tooltipX = tooltipPoint.x + view.width / 2 - tooltipBox.width / 2
                tooltipY = tooltipPoint.y - tooltipBox.height - tutorial.margin
            }

            TooltipPosition.BOTTOM -> {
                tooltipX = tooltipPoint.x + view.width / 2 - tooltipBox.width / 2
                tooltipY = tooltipPoint.y + view.height + tutorial.margin
            }

            TooltipPosition.LEFT -> {
                tooltipX = tooltipPoint.x - tooltipBox.width - tutorial.margin
                tooltipY = tooltipPoint.y + view.height / 2 - tooltipBox.height / 2
            }

            TooltipPosition.RIGHT -> {
                tooltipX = tooltipPoint.x + view.width + tutorial.margin
                tooltipY = tooltipPoint.y + view.height / 2 - tooltipBox.height / 2
            }

            else -> {
                // Any other direction puts the bubble at the origin before clamping.
                tooltipX = 0f
                tooltipY = 0f
            }
        }

        // Keep the box horizontally inside the screen
        return TooltipBoxPoint(
            x = if (tooltipX < 0f) 4.dp.toFloat()
            else if (tooltipX >= screenWidth) {
                // An x at or past the screen width snaps the bubble flush right, 4.dp from the
                // edge.
                screenWidth - tooltipBox.width.toFloat() - 4.dp.toFloat()
            } else if (
                tooltipX + tooltipBox.width + 4
                        .dp.toFloat() > screenWidth
            ) {
                // A box that only overflows is shifted left by its overflow, so its right edge
                // sits 4.dp inside. With screenWidth 1080, 4.dp as 8 px, x 950 and width 200, the
                // overflow is 78 and x becomes 872. y is never clamped.
                tooltipX - (tooltipX + tooltipBox.width + 4.dp.toFloat() - screenWidth)
            } else tooltipX,
            y = tooltipY
        )
    }

    // isOutsideTarget is true for a bubble click, or else comes from the touch hit test. The
    // animated variant also receives isBlurred, which turns false once its overlay fade has ended.
    private fun notifyClickListener(isOutsideTarget: Boolean) {
        tooltipParams?.let { params ->
            when (params) {
                is BlurredTooltipParams -> {
                    params.onClicked?.invoke(isOutsideTarget)
                }
                is NotBlurredTooltipParams -> {
                    params.onClicked?.invoke(isOutsideTarget)
                }
                is AnimatedBlurredTooltipParams -> {
                    params.onClicked?.invoke(isBlurred, isOutsideTarget)
                }
            }
        } ?: Unit
    }

    // Appends the target's outline at point: either a rounded rectangle traced clockwise corner by
    // corner, or a circle. Callers add the full rectangle first, so even-odd filling turns this
    // outline into a hole.
    private fun addShapeToPath(
        tooltipParams: TooltipParams,
        point: TooltipBoxPoint,
        view: View
    ) = shapeOf(tooltipParams).let { shape ->
        when (shape) {
            is Rectangle -> shape.radius.let { radius ->
                addTopLeftCorner(radius, point, view)
                addTopRightCorner(radius, point, view)
                addBottomRightCorner(radius, point, view)
                addBottomLeftCorner(radius, point, view)
            }
            is Circle -> {
                // The radius is half the larger side, e.g. 80x40 gives radius 40 centered at point
                // + (40, 20).
                val radius: Float = (
                    if (view.width > view.height) view.width
                    else view.height
                    ) / 2f
                val x = point.x + view.width / 2
                val y = point.y + view.height / 2
                path.addCircle(x, y, radius, Path.Direction.CW)
            }
        }
        path.close()
    }

    // Rebuilds the overlay from the blur color of blurred params (NotBlurred keeps the current
    // color), a rectangle over this whole view, and then the target shape at point.
    private fun rebuildBlurPath(
        tooltipParams: TooltipParams,
        point: TooltipBoxPoint,
        view: View
    ) {
        path.reset()
        when (tooltipParams) {
            is BlurredTooltipParams -> paint.color = ContextCompat.getColor(
                context,
                tooltipParams.blurColorResourceId
            )
            is AnimatedBlurredTooltipParams -> paint.color = ContextCompat.getColor(
                context,
                tooltipParams.blurColorResourceId
            )
            else -> Unit
        }
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.close()
        addShapeToPath(tooltipParams, point, view)
        // Even-odd filling cuts the target shape out of the overlay
        path.fillType = Path.FillType.EVEN_ODD
    }

    private fun tutorialOf(tooltipParams: TooltipParams): TooltipTutorial = when (tooltipParams) {
        is BlurredTooltipParams -> tooltipParams.tooltipTutorial
        is NotBlurredTooltipParams -> tooltipParams.tooltipTutorial
        is AnimatedBlurredTooltipParams -> tooltipParams.tooltipTutorial
    }

    // Sweeps 90° from the right (360°) to the bottom, then runs along the bottom edge to where the
    // bottom-left arc begins.
    private fun addBottomRightCorner(
        radius: Int,
        point: TooltipBoxPoint,
        view: View
    ) {
        path.arcTo(
            RectF(
                point.x + view.width - radius * 2f,
                point.y + view.height - radius * 2f,
                point.x + view.width,
                point.y + view.height
            ),
            360f,
            90f
        )

        path.lineTo(point.x + radius, point.y + view.height)
    }

    // Sweeps from the bottom (90°) to the left, then goes up the left edge to the point where the
    // top-left contour began.
    private fun addBottomLeftCorner(
        radius: Int,
        point: TooltipBoxPoint,
        view: View
    ) {
        path.arcTo(
            RectF(
                point.x,
                point.y + view.height - radius * 2f,
                point.x + radius * 2f,
                point.y + view.height
            ),
            90f,
            90f
        )
        path.lineTo(point.x, point.y + radius)
    }

    // Sweeps from the top (270°) to the right, then goes down the right edge to the bottom-right
    // arc's start.
    private fun addTopRightCorner(
        radius: Int,
        point: TooltipBoxPoint,
        view: View
    ) {
        path.arcTo(
            RectF(
                point.x + view.width - radius * 2f,
                point.y,
                point.x + view.width,
                point.y + radius * 2f
            ),
            270f,
            90f
        )

        path.lineTo(point.x + view.width, point.y + view.height - radius)
    }

    // Each corner helper draws a quarter arc in the 2*radius square at its corner, then a straight
    // edge to the next arc's start; arcTo joins each arc to the current point with a line. moveTo
    // starts a separate contour, so the outline is not joined to the overlay rectangle.
    private fun addTopLeftCorner(
        radius: Int,
        point: TooltipBoxPoint,
        view: View
    ) {
        path.moveTo(point.x, point.y + radius.toFloat())
        path.arcTo(
            RectF(
                point.x,
                point.y,
                point.x + radius * 2f,
                point.y + radius * 2f
            ),
            180f,
            90f
        )

        path.lineTo(point.x + view.width - radius.toFloat(), point.y)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Running animations are cancelled and listeners removed, so none can keep updating this
        // detached view.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        blurAnimator?.cancel()
        tooltipBox.setOnClickListener(null)
    }

    // onDraw runs before children are drawn, so the bubble is painted over the overlay, while the
    // even-odd hole leaves the target visible.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    // While a move or fade runs, touches outside the target are consumed and nobody is notified.
    // Otherwise ACTION_DOWN notifies onClicked. Blurred tooltips then consume outside touches and
    // let touches on the target fall through, while unblurred ones never consume.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }

        val isTouchOutside = event.isTouchOutside()

        if (animator?.isRunning == true) return isTouchOutside

        if (event.action == MotionEvent.ACTION_DOWN) notifyClickListener(isTouchOutside)

        return if (blurEnabled()) isTouchOutside
        else false
    }

    // Always reports the click as handled.
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    // A 200 ms decelerating fade driven by onFadeUpdate; stored in animator so show() can cancel
    // it and onTouchEvent sees it running.
    private fun animateHide() {
        val animator = ValueAnimator.ofFloat(0f)
            .setDuration(200L)
            ?.apply {
                addUpdateListener { anim: ValueAnimator -> onFadeUpdate(anim) }
            }

        animator?.interpolator = DecelerateInterpolator()
        animator?.start()
        this.animator = animator
    }

    // True when the touch lies outside the highlighted target area
    private fun MotionEvent.isTouchOutside(): Boolean {
        val x = startPoint.x
        val y = startPoint.y
        // Bounds are strict, so a touch exactly on an edge counts as outside: with origin (100,
        // 500) and size 80x40, x 100 is outside and x 101 inside.
        return !(x < this.x &&
            x + targetWidth > this.x &&
            y < this.y &&
            y + targetHeight > this.y)
    }

    // Fresh display sets colors and text first, then the overlay or an empty path. Bubble
    // placement is deferred through tooltipBox.post, so it reads the bubble's size when the posted
    // call runs.
    private fun displayTooltip(tooltipParams: TooltipParams, view: View) {
        tooltipBox.color = (
            ContextCompat.getColor(
                context,
                tutorialOf(tooltipParams).backgroundColorResourceId
            )
        )

        setDataToTooltipBox(tooltipParams)

        if (isBlurred) {
            rebuildBlurPath(
                point = view.syncWithScreen(this),
                view = view,
                tooltipParams = tooltipParams
            )
        } else path.reset()

        invalidate()

        tooltipBox.post { positionTooltipBox(tooltipParams, view) }

        (tooltipParams as? AnimatedBlurredTooltipParams)?.let { params ->
            val animator = ValueAnimator.ofFloat(0f)
                .setDuration(400L)
                ?.apply {
                    // For animated params the overlay starts fading after animateTimer and lasts
                    // 400 ms. When the fade ends, isBlurred is cleared, so touches are no longer
                    // handled as blurred.
                    addUpdateListener { anim ->
                        updateBlurFrame(
                            tooltipParams = tooltipParams,
                            targetView = view,
                            animator = anim
                        )
                    }
                    startDelay = params.animateTimer
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                isBlurred = false
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                        }
                    )
                }
            animator?.interpolator = DecelerateInterpolator()
            animator?.start()
            blurAnimator = animator
        }
    }

    // Moves between targets over 200 ms with FastOutSlowIn. The bubble goes from its current place
    // to the spot computed for the new target, and the cut-out goes from the previous target's
    // origin to the new one.
    private fun animateFromPoint(
        tooltipParams: TooltipParams,
        point: TooltipBoxPoint,
        view: View
    ) {
        tooltipBox.color = (
            ContextCompat.getColor(
                context,
                tutorialOf(tooltipParams).backgroundColorResourceId
            )
        )

        setDataToTooltipBox(tooltipParams)

        // Endpoints are fixed before the animation starts, so every frame interpolates between the
        // same values.
        val boxStartPoint = tooltipBox.syncWithScreen(this)
        val boxEndPoint = computeTooltipPosition(tooltipParams, view)
        val targetEndPoint = view.syncWithScreen(this)

        val animator = ValueAnimator.ofFloat(0f)
            .setDuration(200L)
            ?.apply {
                addUpdateListener { anim ->
                    animateBoxAndTarget(
                        tooltipBoxStartPoint = boxStartPoint,
                        tooltipBoxEndPoint = boxEndPoint,
                        tooltipParams = tooltipParams,
                        targetViewStartPoint = point,
                        targetViewEndPoint = targetEndPoint,
                        targetView = view,
                        animator = anim
                    )
                }
            }
        animator?.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        animator?.start()
        this.animator = animator
    }

    // Every visibility change, including the GONE at the end of a fade, keeps isTooltipVisible in
    // step.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        isTooltipVisible = visibility == VISIBLE
    }

    // Cancels both animations first so no earlier frame rewrites path or alpha, restores any alpha
    // left by a fade, then picks a fresh display or a move.
    fun show(targetView: View, tooltipParams: TooltipParams) {
        blurAnimator?.cancel()
        isBlurred =
            tooltipParams is BlurredTooltipParams ||
            tooltipParams is AnimatedBlurredTooltipParams

        animator?.cancel()
        alpha = 1f
        this.tooltipParams = tooltipParams

        // A fade cancelled above never reached GONE, so the tooltip still counts as visible and
        // the new one moves from the old target.
        if (isTooltipVisible.not()) {
            visibility = VISIBLE
            targetView.post {
                showFromTarget(targetView, tooltipParams)
            }
        } else {
            visibility = VISIBLE
            // Previous target's origin, captured before showFromStartPoint overwrites startPoint.
            val point = startPoint
            targetView.post {
                showFromStartPoint(targetView, tooltipParams, point)
            }
        }
    }
}
