/*
 * Inflates a tooltip layout and sets its own layout params to wrap content with left gravity;
 * setText writes into the inflated text view.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.resources3.LayoutRes
import app.resources3.ViewIds

class MapTooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutRes.map_tooltip_view, this)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.LEFT
        layoutParams = params
    }

    /**
     * The text view is looked up again on every call rather than kept in a field.
     */
    fun setText(text: String) {
        findViewById<TextView>(ViewIds.mapTooltipTextView).text = text
    }
}
