package taxi.tap30.passenger

import android.animation.ValueAnimator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's animators repeat as a device's do: Robolectric's own shadow turns an endless repeat
 * (ValueAnimator.INFINITE) into one, so a ticker that runs until it is stopped (the finding-driver
 * game's) stops after its second turn. Here an endless repeat stays endless in a run that takes its
 * frames as the clock moves (FreshApp(framesAsTheClockMoves = true)); Robolectric's own frames would
 * never let the looper idle under it. Registered
 * for every run in robolectric.properties.
 */
@Implements(ValueAnimator::class)
class ShadowEndlessValueAnimator : ShadowValueAnimator() {
    @RealObject
    private lateinit var animator: ValueAnimator

    @Implementation
    override fun setRepeatCount(count: Int) {
        super.setRepeatCount(count)
        if (org.robolectric.shadows.ShadowChoreographer.isPaused()) reflector(Repeats::class.java, animator).setRepeatCount(count)
    }

    @ForType(ValueAnimator::class)
    interface Repeats {
        @Direct
        fun setRepeatCount(count: Int)
    }
}
