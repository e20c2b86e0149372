/*
 * Fades and slides views, and wires single-callback listeners into animators. The fadeIn and
 * fadeOut helpers run AlphaAnimation view animations that change only the drawing. The AndVisible
 * and AndGone helpers animate the real alpha and translationY properties through animate() and
 * switch visibility in start or end actions. Every addListener and setListener overload wraps its
 * callback with make first.
 */
package app.util3

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import app.easing.EasingProvider
import app.map5.AnimEndListener
import app.map5.AnimStartListener
import app.map5.DryAnimatorListener
import views.gone
import views.visible
import app.ui.widgets.getDp
import app.util.MathUtils
import com.daimajia.androidanimations.library.YoYo
import com.zalrerex.cartographer.LatLng

/**
 * The AlphaAnimation only draws the fade; with fromTransparent the alpha property ends at 1, else it is left as it was. fillAfter keeps
 * the final fully opaque frame drawn after the animation ends.
 */
fun View.fadeIn(duration: Long = 300L, fromTransparent: Boolean = false): Animation {
    if(fromTransparent)
        alpha = 0f
    // The start value is read after the reset above, so with fromTransparent the fade runs from 0
    // to 1; otherwise it runs from the current alpha, for example 0.4 to 1.
    val animation = AlphaAnimation(alpha, 1f).apply {
        this.duration = duration
        fillAfter = true
    }
    if(fromTransparent)
        alpha = 1f
    startAnimation(animation)
    return animation
}

/**
 * visible() runs as the animation starts, so a view left gone at alpha 0 by fadeOutAndGone
 * reappears and fades back in.
 */
fun View.fadeInAndVisible(duration: Long = 300L, fromTransparent: Boolean = false) {
    if(fromTransparent)
        alpha = 0f
    animate()
        .alpha(1f)
        .withStartAction { visible() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * Only the drawing fades, and fillAfter holds it at 0, so alpha and visibility keep their values;
 * startOffset delays the fade in milliseconds.
 */
fun View.fadeOut(duration: Long = 300L, startOffset: Long = 0L): Animation{
    val animation = AlphaAnimation(alpha, 0f).apply {
        this.duration = duration
        this.startOffset = startOffset
        fillAfter = true
    }
    startAnimation(animation)
    return animation
}


/**
 * ViewPropertyAnimator runs the end action only when the animation ends without being cancelled,
 * so a cancelled fade leaves the view visible at a partial alpha.
 */
fun View.fadeOutAndGone(duration: Long = 300L, startDelay: Long = 0L) {
    animate()
        .alpha(0f)
        .withEndAction { gone() }
        .setStartDelay(startDelay)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * Each coordinate is lerped on its own as a Float; for example, fraction 0.5 between latitudes 10
 * and 20 gives 15.
 */
fun lerpLatLng(firstLatLng: LatLng, secondLatLng: LatLng, fraction: Float): LatLng{
    return LatLng(
        MathUtils.lerp(firstLatLng.latitude.toFloat(), secondLatLng.latitude.toFloat(), fraction).toDouble(),
        MathUtils.lerp(firstLatLng.longitude.toFloat(), secondLatLng.longitude.toFloat(), fraction).toDouble()
    )
}

fun YoYo.AnimationComposer.default(duration: Long = 300L): YoYo.AnimationComposer =
    duration(duration)
        .interpolate(EasingProvider.defaultEasing())

/**
 * This adds a listener next to any existing ones rather than replacing them.
 */
fun ValueAnimator.addListener(animEndListener: AnimEndListener){
    addListener(animEndListener.make())
}

/**
 * The wrapper overrides only onAnimationEndDry, so onAnimEnd runs on each end of the animation.
 */
fun AnimEndListener.make(): DryAnimatorListener {
    return object : DryAnimatorListener {
        override fun onAnimationEndDry() {
            onAnimEnd()
        }
    }
}

fun AnimStartListener.make(): DryAnimatorListener {
    return object : DryAnimatorListener {
        override fun onAnimationStartDry() {
            onAnimStart()
        }
    }
}


fun ValueAnimator.addListener(animStartListener: AnimStartListener){
    addListener(animStartListener.make())
}

fun AnimatorSet.addListener(animEndListener: AnimEndListener){
    addListener(animEndListener.make())
}

fun AnimatorSet.addListener(animEndListener: AnimStartListener){
    addListener(animEndListener.make())
}

/**
 * A ViewPropertyAnimator holds a single listener, so this call replaces any listener set earlier.
 */
fun ViewPropertyAnimator.setListener(endListener: AnimEndListener): ViewPropertyAnimator =
    setListener(endListener.make())

fun ViewPropertyAnimator.setListener(startListener: AnimStartListener): ViewPropertyAnimator =
    setListener(startListener.make())


/**
 * This starts the animation at once, so target properties must already be set on this animator.
 */
fun ViewPropertyAnimator.startDefault(duration: Long = 300L){
    setInterpolator(EasingProvider.defaultEasing()).setDuration(duration).start()
}

fun ViewPropertyAnimator.scale(factor: Float): ViewPropertyAnimator =
    scaleX(factor).scaleY(factor)


/**
 * translationY is not reset after gone(), so a later show call with fromTransparent false animates
 * back to 0 from this offset.
 */
fun View.slideDownAndGone(duration: Long = 300L) {
    animate()
        .alpha(0f)
        .translationY(getDp(16).toFloat())
        .withEndAction { gone() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * With fromTransparent, the view starts transparent and raised by getDp(16), then drops to 0.
 * Otherwise it animates from its current alpha and offset.
 */
fun View.slideDownAndVisible(duration: Long = 300L, fromTransparent: Boolean = false, startDelay: Long = 0) {
    if(fromTransparent) {
        alpha = 0.0f
        translationY = -getDp(16).toFloat()

    }
    animate()
        .alpha(1.0f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .withStartAction { visible() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

fun View.slideUpAndVisible(duration: Long = 300L, fromTransparent: Boolean = false, startDelay: Long = 0L) {
    if(fromTransparent) {
        alpha = 0f
        translationY = getDp(16).toFloat()
    }
    animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .withStartAction { visible() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * This overload slides like the one above, but the start offset is getDp(dp), which defaults to 24
 * instead of 16.
 */
fun View.slideDownAndVisible(duration: Long = 300L, fromTransparent: Boolean = false, startDelay: Long = 0L, dp: Int = 24)  {
    if(fromTransparent) {
        alpha = 0f
        translationY = -getDp(dp).toFloat()
    }
    animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .withStartAction { visible() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}

/**
 * The upward offset and alpha 0 remain after gone(), so the slide-in helpers animate back from
 * them.
 */
fun View.slideUpAndGone(duration: Long = 300L, dp: Int = 24)  {
    animate()
        .alpha(0f)
        .translationY(-getDp(dp).toFloat())
        .withEndAction { gone() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .start()
}
