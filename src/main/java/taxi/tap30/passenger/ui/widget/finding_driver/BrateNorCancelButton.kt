/*
 * Drives a button with an embedded circular spinner through a small set of states. handleState is
 * the entry point: it first decides whether to reinstall the click handler, then sets spinner
 * visibility, label and enabled flag for the state. The handler is whatever function was last
 * passed to onClickListener, called through a safe-click wrapper. The widget's enabled state is
 * delegated to the inner button.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import taxi.tap30.passenger.ui.widget.SimpleLayout
import taxi.tap30.passenger.ui.widget.SimpleWidget
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

@SimpleWidget(layout = R.layout.widget_loadable_progressbar_button)
open class BrateNorCancelButton : SimpleLayout {

    enum class ButtonState {
        Loading,
        Finding,
        NotFound,
        NotFound_Cannot_Request,
        Stop,
        Start;
    }

    val circularProgressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.circularProgressBar) }
    val button: Button by lazy { findViewById<Button>(R.id.button) }
    val rootLayout: View by lazy { findViewById<View>(R.id.rootLayout) }

    private var startTime: Long = 0
    private var duration: Long = 0
    /**
     * Must be assigned through onClickListener before the button is clicked after a non-Loading
     * handleState; reading it unset throws.
     */
    private lateinit var onclickListener: () -> Unit
    private var state: ButtonState = ButtonState.Start

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun applyAttributes(array: TypedArray) {
    }

    private fun resetState() {

    }

    private fun updateClickListener(state: ButtonState) {
        // In Loading the existing handler is left in place rather than replaced, and renderState
        // disables the button instead.
        if (state != ButtonState.Loading)
            button.setSafeOnClickListener {
                onclickListener.invoke()
            }
    }

    private fun renderState(state: ButtonState) {
        when (state) {
            ButtonState.Loading -> {
                circularProgressBar.visibility = VISIBLE
                // The text is cleared so the visible spinner is the only content.
                button.text = ""
                button.isEnabled = false
                resetState()
            }
            ButtonState.Finding -> {
                circularProgressBar.visibility = INVISIBLE
                button.text = getString(R.string.dialog_cancel)
                button.isEnabled = true
            }
            // Both not-found variants render the same way: a back label on an enabled button.
            ButtonState.NotFound, ButtonState.NotFound_Cannot_Request -> {
                circularProgressBar.visibility = INVISIBLE
                button.text = getString(R.string.finding_driver_back)
                button.isEnabled = true
                resetState()

            }
            // Stop only hides the spinner and keeps the previous label and enabled flag.
            ButtonState.Stop -> {
                circularProgressBar.visibility = INVISIBLE
                resetState()

            }
            // Start leaves the view exactly as it is.
            ButtonState.Start -> Unit
        }

    }

    fun setStartTime(startTime: Long) {
        if (startTime != this.startTime)
            this.startTime = startTime

    }

    fun setDuration(duration: Long) {
        if (duration != this.duration)
            this.duration = duration
    }


    fun onClickListener(function: () -> Unit) {
        onclickListener = function
    }

    /**
     * Acts on the inner button only, so isEnabled reports the button's flag rather than this
     * layout's own.
     */
    override fun setEnabled(isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }

    override fun isEnabled(): Boolean {
        return button.isEnabled
    }

    fun showLoading() {
        handleState(ButtonState.Loading)
    }

    override fun initializeView() {
        super.initializeView()
    }

    fun handleState(state: ButtonState) {
        updateClickListener(state)
        renderState(state)
    }
}
