/*
 * A ConstraintLayout-based button that inflates its own layout and switches between a text label
 * and a progress bar. The label comes from the first styled attribute, or a default cancel string
 * when that is unset. Clicks are forwarded to a single listener registered through
 * setOnSubmitClick.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.passenger.AttributeSets
import app.binding3.CancelRideButtonBinding
import taxi.tapsi.passenger.R

class CancelRideLoadableButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds child 0, the root added by inflate in init, so the binding must not be touched before
     * inflation.
     */
    private val bindingLazy = lazy { CancelRideButtonBinding.bind(getChildAt(0)) }
    private val viewBinding get() = bindingLazy.value
    private var submitListener: (() -> Unit)? = null


    init {
        inflate(context, R.layout.button_cancelride, this)
        val typedArray = context.obtainStyledAttributes(attrs, AttributeSets.CancelRideLoadableButton, defStyleAttr, 0)

        // Index 0 is the first attribute in the CancelRideLoadableButton styleable.
        viewBinding.buttonTextView.text = typedArray.getString(0)
                ?: context.resources.getString(R.string.accept_and_cancel_ride)

        typedArray.recycle()
        setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        // Before setOnSubmitClick is called, clicks do nothing.
        submitListener?.invoke()
    }

    fun setOnSubmitClick(clicked: () -> Unit) {
        submitListener = clicked
    }

    /**
     * Disables the view so clicks are ignored until hideLoading restores them.
     */
    fun showLoading() {
        isClickable = false
        isEnabled = false

        with(viewBinding) {
            buttonTextView.visibility = View.GONE
            buttonProgressbar.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        isClickable = true
        isEnabled = true

        with(viewBinding) {
            buttonTextView.visibility = View.VISIBLE
            buttonProgressbar.visibility = View.GONE
        }
    }

}
