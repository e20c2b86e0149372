/*
 * Wraps a MotionAnimator built from a holder and a callback, and forwards basic, interactive and
 * end requests to it. Every call is skipped when the public animator field has been set to null.
 */
package app.motion;

import app.motion.animation.MotionAnimator;
import app.motion.animation.MotionListener;
import app.motion.holder.MotionHolder;

public class MotionController {
    public MotionAnimator animator;

    public MotionController(MotionHolder holder, MotionListener.Callback callback) {
        animator = new MotionAnimator(holder, callback);
    }

    public void basic() {
        if (animator != null) {
            animator.end();
            animator.basic();
        }
    }

    public void interactive(float percent) {
        if (animator != null) animator.interactive(percent);
    }

    public void end() {
        if (animator != null) animator.end();
    }
}
