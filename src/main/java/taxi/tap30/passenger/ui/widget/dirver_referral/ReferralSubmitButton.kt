/*
 * Shows a clickable frame holding a fixed send label that can be swapped for a progress spinner.
 * One stored callback runs on each click anywhere on the frame. showLoading and hideLoading switch
 * between the two children and block or restore clicks, so callers pair them around a pending
 * request.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passenger.R

class ReferralSubmitButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar: MaterialProgressBar
    private val textView: TextView

    /**
     * Stays null until setOnSubmitClick is called, and clicks before then do nothing. A later call
     * replaces the earlier callback.
     */
    private var onSubmitClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.button_referralsubmit, this)
        progressBar = findViewById(R.id.progressbar_referralsubmitbutton)
        textView = findViewById(R.id.textview_referralsubmitbutton)
        textView.text = context.resources.getString(R.string.send)
        setOnClickListener {
            onSubmitClick?.invoke()
        }
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        this.onSubmitClick = clicked
    }

    fun showLoading() {
        // Clearing both clickable and enabled keeps repeated taps from firing the callback again
        // while loading.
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

}
