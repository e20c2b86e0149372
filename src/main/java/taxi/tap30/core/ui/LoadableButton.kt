/*
 * Wraps an inflated layout holding a label, a progress bar and a background container, and lets
 * callers switch between a loading state and a labelled state. The loading calls (showLoading,
 * hideLoading) change which child is visible and whether the whole view takes clicks and focus.
 * The enable calls (enable, disable) also change clickability, and they set the label colour and
 * container background. Neither pair undoes the other's visual change, so hideLoading after
 * disable makes the view clickable again while it keeps the disabled colours and background.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources3.ColorRes
import app.resources3.DrawableResources
import app.resources3.LayoutRes
import app.resources3.ViewIds
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadableButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defSttrs: Int = 0
) : FrameLayout(context, attrs, defSttrs) {

    private val progressBar: MaterialProgressBar
    private val textView: TextView
    private val container: ViewGroup

    init {
        // The layout has to be inflated before the findViewById lookups below, because the three
        // children exist only once it has been added to this frame.
        inflate(context, LayoutRes.button_loadable, this)
        progressBar = findViewById(ViewIds.progressbar_loadablebutton)
        textView = findViewById(ViewIds.textview_loadablebutton)
        container = findViewById(ViewIds.layout_loadablebutton)
    }

    fun disable() {
        isClickable = false
        isEnabled = false
        isFocusable = false
        textView.setTextColor(ContextCompat.getColor(context, ColorRes.colorOnDisabled))
        container.setBackgroundResource(DrawableResources.loadablebutton_disable)
    }

    fun enable() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        textView.setTextColor(ContextCompat.getColor(context, ColorRes.white))
        container.setBackgroundResource(DrawableResources.loadablebutton_enable)
    }

    fun getTextView(): TextView {
        return textView
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    fun showLoading() {
        isClickable = false
        isEnabled = false
        isFocusable = false
        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }
}
