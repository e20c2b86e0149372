/*
 * Finishes a card's show animation: when the animator ends, the card is made visible and its
 * vertical offset is reset to zero.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView

class CardShowAnimatorListener (private val view:MaterialCardView): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.isVisible = true
        // Alpha is not reset here, unlike the hide listener, so the animated alpha stays.
        view.translationY = 0f
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
