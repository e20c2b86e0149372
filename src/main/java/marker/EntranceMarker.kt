/*
 * Wraps a map icon overlay so that attaching it plays a pop-in. The icon is first set to a
 * half-size copy, the overlay is attached, and a value animator then swaps in copies scaled from
 * 0.5 up to full size over 200 ms. The full-size bitmap is captured once, at construction, and
 * every scaled copy is made from it, so repeated attach and detach do not compound the shrinking.
 * Attach and detach each cancel any running animation first.
 */
package marker

import android.animation.ValueAnimator
import android.graphics.Bitmap
import app.map3.AbstractMapController
import app.mapobject.IconOverlay
import kotlin.math.max

/**
 * A titled place marker on the home map (a favourite, a suggested pickup point, an entrance). It
 * pops in when attached: the icon grows from half to full size.
 */
class EntranceMarker private constructor(
    private val overlay: IconOverlay,
    val title: String?
) {
    /**
     * Read before any attach has shrunk the icon, and restored by detach.
     */
    private val fullIcon: Bitmap = overlay.icon
    private var animator: ValueAnimator? = null

    fun marker(): IconOverlay = overlay

    companion object {
        fun IconOverlay.asAnimatedMarker(title: String?): EntranceMarker = EntranceMarker(this, title)

        fun EntranceMarker.attach(controller: AbstractMapController) {
            animator?.cancel()
            overlay.icon = scaledIcon(START_SCALE)
            controller.attach(overlay)
            animator = ValueAnimator.ofFloat(START_SCALE, 1f).apply {
                duration = POP_IN_DURATION
                // Each frame makes a fresh bitmap from the full icon, and at scale 1 the full icon
                // itself is used.
                addUpdateListener { overlay.icon = scaledIcon(it.animatedValue as Float) }
                start()
            }
        }

        fun EntranceMarker.detach(controller: AbstractMapController) {
            animator?.cancel()
            animator = null
            controller.detach(overlay)
            overlay.icon = fullIcon
        }

        /**
         * For example, a 40x60 icon at scale 0.5 becomes 20x30, and each side is kept at one pixel
         * or more because createScaledBitmap rejects zero sizes.
         */
        private fun EntranceMarker.scaledIcon(scale: Float): Bitmap =
            if (scale >= 1f) fullIcon
            else Bitmap.createScaledBitmap(
                fullIcon,
                max(1, (fullIcon.width * scale).toInt()),
                max(1, (fullIcon.height * scale).toInt()),
                true
            )

        private const val START_SCALE = 0.5f
        private const val POP_IN_DURATION = 200L
    }
}
