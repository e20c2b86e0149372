/*
 * Closes the suggestion screen when its countdown finishes: on a normal end the listener detaches
 * and pops the screen's back stack, while a cancel only detaches it.
 */
package taxi.tap30.passenger.feature.home.dranerel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.navigation.fragment.findNavController

class CountdownListener(private val animator: ValueAnimator, private val screen: DraneRelScreen) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        // The animator parameter shadows the field, so this.animator is needed to reach the one
        // the listener was added to.
        this.animator.removeListener(this)
        screen.findNavController().popBackStack()
    }
    override fun onAnimationCancel(animator: Animator) {
        this.animator.removeListener(this)
    }

    override fun onAnimationStart(animator: Animator) = Unit
}
