/*
 * Makes a view visible when either an Animator or a view Animation starts, so one listener serves
 * both animation systems. Every other event is ignored, and nothing here hides the view again.
 */
package app.map5

import android.animation.Animator
import android.view.View
import android.view.animation.Animation

class ViewVisibilityListener(private val target: View) : Animator.AnimatorListener, Animation.AnimationListener {

    override fun onAnimationStart(animator: Animator) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }
}
