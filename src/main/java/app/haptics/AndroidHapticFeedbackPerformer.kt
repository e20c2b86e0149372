/*
 * Maps integer codes equal to HapticFeedbackType2.longPress or textHandleMove to the view's
 * matching platform haptic constants, so callers can request feedback by code.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Default [HapticFeedbackListener] that performs haptic feedback with the view.
 */
class AndroidHapticFeedbackPerformer(private val view: View) : HapticFeedbackListener {

    override fun performHapticFeedback(type: Int) {
        // The when has no else branch, so any other code produces no feedback and raises no error.
        when (type) {
            HapticFeedbackType2.longPress ->
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            HapticFeedbackType2.textHandleMove ->
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        }
    }
}
