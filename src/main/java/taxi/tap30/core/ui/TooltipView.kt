/*
 * A FrameLayout that inflates the tooltip layout, exposes its text view for callers to fill, and
 * hides itself when tapped. Using INVISIBLE rather than GONE keeps its space in the layout.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources3.LayoutRes
import app.resources3.ViewIds

class TooltipView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var tooltipTextView: TextView

    init {
        inflate(context, LayoutRes.tooltip_layout, this)
        tooltipTextView = findViewById(ViewIds.tooltip_text)
        setOnClickListener { it.visibility = View.INVISIBLE }
    }
}
