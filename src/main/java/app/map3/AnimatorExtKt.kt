/*
 * Adds two helpers: restarting an AnimatorSet each time it ends, and cutting a Path down to a
 * fraction of its length.
 */
package app.map3

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Path
import android.graphics.PathMeasure

fun AnimatorSet.repeat(repeatCount: Int = -1) {
    var cancelled = false
    var times = 0
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // -1 restarts until cancelled; a count n restarts n more times, so 2 plays the set
            // three times in all.
            if (!cancelled && (repeatCount == -1 || repeatCount > times)) {
                times++
                start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            // The flag is never reset, so end events after a cancel never restart the set.
            cancelled = true
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
}

fun Path.subPath(start: Float, stop: Float): Path {
    val path = Path()
    val pathMeasure = PathMeasure(this, false)
    // start and stop are fractions of the length, so 0.25 to 0.5 on a 200-long path copies 50 to
    // 100, beginning with a moveTo.
    pathMeasure.getSegment(pathMeasure.length * start, pathMeasure.length * stop, path, true)
    return path
}
