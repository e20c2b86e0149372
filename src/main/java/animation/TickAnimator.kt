/*
 * Drives a callback with the fraction of a one-second cycle that has passed since the previous
 * frame. It uses a repeating linear animation whose value climbs to 1 and then restarts.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class TickAnimator(
    private val onTick: (Float) -> Unit
) : ValueAnimator() {

    companion object {
        fun create(onTick: (Float) -> Unit): TickAnimator {
            return TickAnimator(onTick).apply {
                setFloatValues(1f)
                duration = 1000L

                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    private var lastValue = 0f
    private var delta = 0f

    init {
        this.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Resets the baseline on each start so the first update measures from zero, not
                // from where a previous run stopped.
                delta = 0f
                lastValue = 0f
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        this.addUpdateListener {
            handleUpdate(it)
        }
    }

    private fun handleUpdate(it: ValueAnimator) {
        val value = (it.animatedValue as Float)

        delta = when {
            // A drop in value means the cycle restarted, and adding 1 counts the wrap: a value of
            // 0.95 followed by 0.03 gives 0.08.
            value - lastValue < 0 -> 1 + (value - lastValue)
            else -> value - lastValue
        }

        lastValue = value
        onTick(delta)
    }

    fun deltaTime(): Long {
        return delta.toLong()
    }
}
