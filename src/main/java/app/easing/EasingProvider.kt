package app.easing

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The easing curve the app's view animations share.
 */
object EasingProvider {
    fun defaultEasing(): Interpolator = FastOutSlowInInterpolator()
}
