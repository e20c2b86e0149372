package app.map5

import android.animation.Animator

/**
 * An animator listener whose callbacks do nothing unless overridden.
 */
interface DryAnimatorListener : Animator.AnimatorListener {
    fun onAnimationStartDry() {}

    fun onAnimationEndDry() {}

    override fun onAnimationStart(animation: Animator) = onAnimationStartDry()

    override fun onAnimationEnd(animation: Animator) = onAnimationEndDry()

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/**
 * Runs [onAnimEnd] when the animation ends.
 */
fun interface AnimEndListener : DryAnimatorListener {
    fun onAnimEnd()

    override fun onAnimationEndDry() = onAnimEnd()
}

/**
 * Runs [onAnimStart] when the animation starts.
 */
fun interface AnimStartListener : DryAnimatorListener {
    fun onAnimStart()

    override fun onAnimationStartDry() = onAnimStart()
}
