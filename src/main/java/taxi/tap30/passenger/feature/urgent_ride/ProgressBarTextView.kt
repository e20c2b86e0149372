/*
 * Shows a fixed urgent-ride label that is replaced by a progress bar while loading, with the whole
 * frame acting as the click target. A click on the frame is routed through dispatchSubmitClick to
 * the callback stored by setOnSubmitClick. showLoading makes the frame unclickable and disabled
 * until hideLoading restores it.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passenger.R

class ProgressBarTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val progressBar: MaterialProgressBar
    val textView: TextView
    /**
     * Stays null until setOnSubmitClick is called, so because of the safe call a click before then
     * does nothing.
     */
    private var submitClickListener: (() -> Unit)? = null

    private fun dispatchSubmitClick(view: View) = submitClickListener?.invoke()

    init {
        inflate(context, R.layout.button_makeurgentride, this)
        progressBar = findViewById(R.id.progressbar_makeurgentbutton)
        textView = findViewById(R.id.textview_makeuregentbutton)
        textView.text = context.resources.getString(R.string.urgentridebutton)
        setOnClickListener { v -> dispatchSubmitClick(v) }
    }

    fun showLoading() {
        isClickable = false
        isEnabled = false
        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        submitClickListener = clicked
    }
}
