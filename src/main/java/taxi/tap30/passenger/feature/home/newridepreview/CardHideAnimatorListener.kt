/*
 * Finishes a card's hide animation: when the animator ends, the card is hidden and its vertical
 * offset and opacity are restored.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView

class CardHideAnimatorListener (private val view:MaterialCardView): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.isVisible = false
        // Resetting translation and alpha leaves the hidden card at its rest pose for when it is
        // shown again.
        view.translationY = 0f
        view.alpha = 1f
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
