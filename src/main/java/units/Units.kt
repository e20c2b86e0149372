package units

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts sizes by the screen's density.
 */
object Units {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
