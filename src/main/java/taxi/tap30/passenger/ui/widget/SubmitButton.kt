/*
 * Button-like frame holding a text label and a progress bar from button_referralsubmit. A click on
 * the frame invokes the callback set through setOnSubmitClick, and showLoading or hideLoading swap
 * which child is visible.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passenger.R

class SubmitButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: MaterialProgressBar
    val textView: TextView
    /**
     * Null until setOnSubmitClick is called, so earlier clicks do nothing; a later call replaces
     * the callback.
     */
    private var onSubmitClicked: (() -> Unit)? = null

    init {
        inflate(context, R.layout.button_referralsubmit, this)
        progressBar = findViewById(R.id.progressbar_referralsubmitbutton)
        textView = findViewById(R.id.textview_referralsubmitbutton)

        setOnClickListener {
            onSubmitClicked?.invoke()
        }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        onSubmitClicked = clicked
    }

    fun showLoading() {
        // Turning off clickable and enabled keeps repeat clicks from reaching the callback while
        // loading; hideLoading restores all three flags.
        isClickable = false
        isEnabled = false
        isFocusable = false

        textView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true
        isFocusable = true

        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

}
