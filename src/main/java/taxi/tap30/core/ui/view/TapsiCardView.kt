/*
 * Material card that, only below Lollipop, zeroes both elevations, turns on compat padding and
 * turns off corner-overlap prevention; newer versions keep their attribute values.
 */
package taxi.tap30.core.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

open class TapsiCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {
    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            maxCardElevation = 0f
            cardElevation = 0f
            useCompatPadding = true
            preventCornerOverlap = false
        }
    }
}
