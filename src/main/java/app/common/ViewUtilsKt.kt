/*
 * Small view helpers: typed layout-param edits, the map's top margin, and integer animators.
 */
package app.common

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import taxi.tap30.passenger.ui.controller.GallaRoScreen

/**
 * Does nothing unless the params are a T; reassigning them makes the view lay out again with the
 * edits.
 */
inline fun <reified T> View.applyOnLayoutParams(action: T.() -> Unit) {
    val params = layoutParams
    if (params is T) {
        action(params)
        layoutParams = params
    }
}

fun GallaRoScreen.updateStatusBarMargin(margin: Int) {
    map.applyOnLayoutParams<ViewGroup.MarginLayoutParams> {
        topMargin = margin
    }
}

/**
 * Returns the animator unstarted; the caller must call start().
 */
fun valueAnimatorRunnable(from: Int, to: Int, duration: Long, callBack: (Int) -> Unit): ValueAnimator {
    val valueAnimator = ValueAnimator.ofInt(from, to)
    valueAnimator.duration = duration
    valueAnimator.addUpdateListener { callBack((it.animatedValue as Int)) }
    return valueAnimator
}
