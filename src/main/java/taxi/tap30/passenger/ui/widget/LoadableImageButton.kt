/*
 * Shows an image button that can swap to a white spinner, driven by a three-value status. Setting
 * status calls the listener that initializeView installs, which maps Loading to showLoading,
 * Enable to enableButton and Disable to disableButton. Before that listener exists, a new status
 * is only stored. showLoading hides the image and makes the view non-interactive. The enable and
 * disable paths show the image again and set interactivity. backgroundStyle picks one of two
 * background drawables and can only be changed through setBackground.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding3.LoadableImageButtonBinding
import taxi.tapsi.passenger.R
import android.content.res.TypedArray

@SimpleWidget(attrName = "LoadableImageButton", layout = R.layout.widget_loadable_image_button)
class LoadableImageButton : SimpleLayout {

    /**
     * Assigned in initializeView; showLoading, showButton and the status paths throw if they run
     * before then.
     */
    lateinit var progressbarLoadableButton: ProgressBar
    /**
     * Binds child 0 lazily, so it relies on the layout already being inflated as the first child.
     */
    private val viewBinding: LoadableImageButtonBinding by lazy { LoadableImageButtonBinding.bind(getChildAt(0)) }
    private var statusChangeListener: StatusChangeListener? = null
    /**
     * The setter notifies on every assignment, even to the same value. The initial Disable is not
     * sent, so the starting look comes from the layout.
     */
    var status: Status = Status.Disable
        set(value) {
            field = value
            statusChangeListener?.onStatusChanged(field)
        }

    var backgroundStyle: BackgroundStyle = BackgroundStyle.Black
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun showLoading() {
        viewBinding.imageButton.visibility = View.INVISIBLE
        progressbarLoadableButton.visibility = View.VISIBLE
        progressbarLoadableButton.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        setInteractive(false)
    }

    private fun setInteractive(interactive: Boolean) {
        // Both this layout and the image button are changed so neither takes clicks while loading
        // or disabled.
        isClickable = interactive
        isEnabled = interactive
        viewBinding.imageButton.isClickable = interactive
        viewBinding.imageButton.isEnabled = interactive
    }

    fun disableButton() {
        showButton()
        setInteractive(false)
    }

    fun enableButton() {
        showButton()
        setInteractive(true)
    }

    /**
     * Assigning Enable at the end runs enableButton through the listener, which hides the spinner
     * and enables this layout as well.
     */
    fun enableMode(background: BackgroundStyle = BackgroundStyle.White) {
        setBackground(background)
        viewBinding.imageButton.isClickable = true
        viewBinding.imageButton.isEnabled = true
        status = Status.Enable
    }

    /**
     * Sets given click listener to button after post.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is attached to the inner image button once the posted runnable runs.
        post {
            postClickListener(listener)
        }
    }

    private fun postClickListener(listener: OnClickListener?) {
        viewBinding.imageButton.setOnClickListener(listener)
    }

    private fun showButton() {
        viewBinding.imageButton.visibility = View.VISIBLE
        progressbarLoadableButton.visibility = View.GONE
    }

    fun applyIconAndDescription(@DrawableRes iconRes: Int, @StringRes descriptionRes: Int) {
        viewBinding.imageButton.setImageResource(iconRes)
        // A description id of 0 means none was given, so the existing contentDescription is kept.
        if (descriptionRes != 0) viewBinding.imageButton.contentDescription = getString(descriptionRes)
    }

    override fun initializeView() {
        super.initializeView()
        progressbarLoadableButton = findViewById(R.id.progressbar_loadable_button)
        statusChangeListener = object : StatusChangeListener {
            override fun onStatusChanged(status: Status) {
                when (status) {
                    Status.Loading -> showLoading()
                    Status.Enable -> enableButton()
                    Status.Disable -> disableButton()
                }
            }
        }
    }

    override fun applyAttributes(array: TypedArray) {
        array?.let {
            // Index 1 of the styled array is the icon and index 0 the description; a missing value
            // falls back to 0.
            applyIconAndDescription(
                it.getResourceId(1, 0),
                it.getResourceId(0, 0),
            )
        }
    }

    fun setBackground(value: BackgroundStyle) {
        backgroundStyle = value
        setStyle(backgroundStyle)
    }

    private fun setStyle(backgroundStyle: BackgroundStyle) {
        // Black maps to the primary button background and White to the secondary one.
        when (backgroundStyle) {
            BackgroundStyle.Black -> setBackgroundResource(R.drawable.primary_button_background)
            BackgroundStyle.White -> setBackgroundResource(R.drawable.secondary_button_background)
        }
    }

    enum class BackgroundStyle { Black, White }
    enum class Status { Disable, Loading, Enable }
    interface StatusChangeListener {
        fun onStatusChanged(status: Status)
    }
}
