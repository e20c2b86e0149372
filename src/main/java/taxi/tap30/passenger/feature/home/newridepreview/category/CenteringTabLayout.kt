package taxi.tap30.passenger.feature.home.newridepreview.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout

/**
 * A [TabLayout] that pads its tab strip so the first and the last tab can be scrolled to the center.
 */
class CenteringTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    /**
     * Runs after the superclass layout so the tab widths and this view's width are final when the
     * padding is computed.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With no tabs there is no first or last tab to center, so the padding is left unchanged.
        if ((getChildAt(0) as ViewGroup).childCount == 0) {
            return
        }
        val firstTab: View = (getChildAt(0) as ViewGroup).getChildAt(0)
        val lastTab: View = (getChildAt(0) as ViewGroup).getChildAt((getChildAt(0) as ViewGroup).childCount - 1)
        // Example: a width of 1080 and a first tab 200 wide give a start padding of 440, which
        // puts that tab's center at the middle.
        ViewCompat.setPaddingRelative(
            getChildAt(0),
            width / 2 - firstTab.width / 2,
            0,
            width / 2 - lastTab.width / 2,
            0
        )
    }
}
