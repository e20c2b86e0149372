/*
 * Holds shared interpolator instances so animations reuse one linear, one fast-out-slow-in and one
 * decelerate curve rather than creating their own.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationInterpolators {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * The no-argument constructor uses a deceleration factor of 1.0.
     */
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
}
