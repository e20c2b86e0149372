/*
 * A draggable floating image button that shows and toggles the mocking switch in MideraController.
 * While attached, a runnable polls the controller every 800 ms to keep the selected state in sync,
 * greying the icon when it is off. The same poll pulses the icon when a new Updated event appears.
 * A press starts a 700 ms long-press timer that flips mocking, and moves drag the view within its
 * parent's margins. A release within 10 px of the press calls the stored click listener, which by
 * default opens the activity.
 */
package com.zalrerex.midera.ui.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import app.midera.MideraController
import midera.R
import midera.rule.MideraEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MideraButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Saturation 0 renders the icon in greyscale; setSelected applies it when not selected.
     */
    val matrix = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    /**
     * Maximum raw-pixel distance on each axis between down and up for a release to count as a
     * click.
     */
    private val clickSlop: Float = 10f

    /**
     * Compared by reference, so any new event object counts as new.
     */
    private var latestEvent: MideraEvent? = null
    private var touchDownX = 0
    private var touchDownY = 0
    /**
     * Offset from the finger to the view's position, so a drag moves the view without jumping.
     * With the view at x 100 and the finger at 340, deltaX is -240; the finger at 400 then gives
     * newX 160.
     */
    private var deltaX = 0
    private var deltaY = 0
    private var buttonWidth = 0
    private var buttonHeight = 0
    private var parentWidth = 0
    private var parentHeight = 0
    private var newX = 0
    private var newY = 0
    /**
     * Once the long-press runnable sets this, move and up defer to super.onTouchEvent, so there is
     * neither a drag nor a click.
     */
    private var hasLongPressed = false
    private var onClickListener: OnClickListener? = null

    /**
     * Runs 700 ms after down unless it is removed by a drag beyond 300 px, by up or by cancel. It
     * toggles mocking and then reads the state back into isSelected.
     */
    private val longPressRunnable = Runnable {
        hasLongPressed = true
        animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
            .setInterpolator(OvershootInterpolator()).setDuration(300).start()
        MideraController.setMockingEnabled(context, !MideraController.isMockingEnabled())
        isSelected = MideraController.isMockingEnabled()
    }

    /**
     * Re-posts itself on every run, so the single call in onAttachedToWindow starts a loop that
     * stops only when onDetachedFromWindow removes it.
     */
    private val updateRunnable: Runnable = Runnable {
        var isMockingEnabled = MideraController.isMockingEnabled()
        if (isMockingEnabled != isSelected) {
            isSelected = isMockingEnabled
        }

        val event = MideraController.latestEvent()
        if (latestEvent !== event) {
            latestEvent = event
            if (event is MideraEvent.Updated) {
                newEventReceived()
            }
        }

        postDelayed(updateRunnable, 800L)
    }

    init {
        setImageResource(R.drawable.ic_midera)
        // Goes through the overridden setOnClickListener, so the listener is only stored in the
        // field.
        setOnClickListener(ShowActivityClickListener(context))
        setOnTouchListener(this)
    }

    fun newEventReceived() {
        // Scales 1 → 1.2 → 1 over 300 ms.
        val animator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                scaleX = value
                scaleY = value
            }
            interpolator = DecelerateInterpolator()
            duration = 300
        }

        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateRunnable.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(updateRunnable)
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The cast throws unless the parent supplies MarginLayoutParams.
        val layoutParams = view!!.layoutParams as ViewGroup.MarginLayoutParams
        when (event!!.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                hasLongPressed = false
                animate()
                    .scaleX(1.2f).scaleY(1.2f).alpha(0.8f)
                    .setInterpolator(DecelerateInterpolator()).start()

                touchDownX = event.rawX.toInt()
                touchDownY = event.rawY.toInt()
                deltaX = view.x.toInt() - touchDownX
                deltaY = view.y.toInt() - touchDownY

                postDelayed(longPressRunnable, 700)

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (hasLongPressed) return super.onTouchEvent(event)

                buttonWidth = view.width
                buttonHeight = view.height
                parentWidth = (view.parent as View).width
                parentHeight = (view.parent as View).height

                newX = event.rawX.toInt() + deltaX
                // The max comes before the min, so the right or bottom bound wins when the parent
                // is too small. A 1080 px parent, a 150 px button and 16 px margins allow x from
                // 16 to 914.
                newX = max(layoutParams.leftMargin, newX)
                newX = min(parentWidth - buttonWidth - layoutParams.rightMargin, newX)

                newY = event.rawY.toInt() + deltaY
                newY = max(layoutParams.topMargin, newY)
                newY = min(parentHeight - buttonHeight - layoutParams.bottomMargin, newY)

                // User dragging
                if (abs(event.rawX.toInt() - touchDownX) > 300 || abs(event.rawY.toInt() - touchDownY) > 300) {
                    // Small wiggles keep the long-press timer; moving past 300 px on either axis
                    // cancels it.
                    removeCallbacks(longPressRunnable)
                }

                // A duration of 0 moves the view at once.
                view.animate().x(newX.toFloat()).y(newY.toFloat()).setDuration(0)
                    .scaleX(1.2f).scaleY(1.2f).alpha(0.8f)
                    .start()

                return true
            }
            MotionEvent.ACTION_UP -> {
                if (hasLongPressed) return super.onTouchEvent(event)

                removeCallbacks(longPressRunnable)

                val upRawX = event.rawX
                val upRawY = event.rawY
                val upDX = upRawX - touchDownX
                val upDY = upRawY - touchDownY

                newX = if (newX > (parentWidth - buttonWidth - layoutParams.rightMargin) / 2) {
                    parentWidth - buttonWidth - layoutParams.rightMargin
                } else {
                    layoutParams.leftMargin
                }

                animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setInterpolator(OvershootInterpolator()).setDuration(300).start()

                // Only the up position relative to the down position is checked, so a drag that
                // returns near its start still counts as a click.
                if (abs(upDX) < clickSlop && abs(upDY) < clickSlop)
                    onClickListener?.onClick(view)

                return false
            }
            else -> {
                // Cancel also clears the timer; other actions only reset the scale when no long
                // press fired.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL) removeCallbacks(longPressRunnable)
                if (!hasLongPressed) {
                    animate()
                        .scaleX(1.0f).scaleY(1.0f).alpha(1.0f)
                        .setInterpolator(DecelerateInterpolator()).start()
                }
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * The listener is never registered with View, so clicks come only from onTouch.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Selected means mocking is on: full color and alpha 255. Otherwise the greyscale filter is
     * applied at alpha 128.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (!selected) {
            colorFilter = matrix
            imageAlpha = 128
        } else {
            colorFilter = null
            imageAlpha = 255
        }
    }

    class ShowActivityClickListener(private val context: Context) : OnClickListener {
        override fun onClick(view: View) {
            MideraController.showActivity(context)
        }
    }
}
