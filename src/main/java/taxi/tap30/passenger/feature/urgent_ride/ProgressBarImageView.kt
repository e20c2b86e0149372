/*
 * Wraps a material button and a progress bar, inflated together from one layout, into one
 * urgent-ride control that switches between a labelled, clickable button and a loading state. The
 * constructor reads the button's content description from the Tap30Button styleable attributes.
 * Callers then switch states with showLoading and hideLoading. Any click listener set on this view
 * goes to the inner button rather than to the frame.
 */
package taxi.tap30.passenger.feature.urgent_ride

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.resources3.StyleableResources
import com.google.android.material.button.MaterialButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tapsi.passenger.R

class ProgressBarImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val progressBar: MaterialProgressBar
    val button: MaterialButton

    init {
        inflate(context, R.layout.button_urgentride, this)
        progressBar = findViewById(R.id.progressbar_urgentride)
        button = findViewById(R.id.urgentRideButton)

        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableResources.Tap30Button,
                0,
                0
            )

        // Index 5 of Tap30Button is used as the button's content description
        typedArray.getString(5)
            ?.let { contentDescription ->
                button.setContentDescription(contentDescription)
            }

        // Styled attribute arrays must be recycled once read, so typedArray must not be used after
        // this call.
        typedArray.recycle()
    }

    fun showLoading() {
        isClickable = false
        button.isEnabled = false
        button.text = ""
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        isClickable = true
        button.isEnabled = true
        button.visibility = View.VISIBLE
        // The label is always reset from the urgent ride title string, so any text that was on the
        // button before showLoading is not restored.
        button.text = context.getString(R.string.urgentride_title)
        progressBar.visibility = View.GONE
    }

    /**
     * Forwards the click listener to the inner button.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }
}
