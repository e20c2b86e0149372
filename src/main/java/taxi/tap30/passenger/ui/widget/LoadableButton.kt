/*
 * Wraps an inflated MaterialButton and ProgressBar so the button can switch between a text label
 * and a spinner. The init helper inflates the layout before reading the text attribute, since both
 * lazy child lookups need the inflated views. showLoading moves the visible text into savedText
 * and disables the button, and hideLoading puts that text back and enables it again. setText
 * writes savedText as well, so text set while loading is what hideLoading restores. Click
 * listeners go to the inner button after a post, not to this layout.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import app.ui.widgets.getColorFromAttr
import app.passenger.AttributeSets
import com.google.android.material.button.MaterialButton
import taxi.tapsi.passenger.R

class LoadableButton : FrameLayout {

    /**
     * Looked up on first access, so it must not be read before init has inflated the layout.
     */
    val progressBar by lazy { findViewById<ProgressBar>(R.id.progressbar_loadable_button) }
    val button by lazy { findViewById<MaterialButton>(R.id.button) }
    /**
     * Holds the label while the button shows the spinner; an empty value means hideLoading leaves
     * the text alone.
     */
    private var savedText = ""

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun showLoading() {
        // The blank check keeps the saved label when loading is shown twice: with "Pay", the first
        // call saves "Pay" and clears it, and the second sees blank text and leaves "Pay" saved.
        if (button.text.isNotBlank()) {
            savedText = button.text.toString()
            button.text = ""
        }
        progressBar.visibility = View.VISIBLE
        // Tints the spinner with the theme's colorOnPrimary so it shows against the button fill.
        progressBar.indeterminateDrawable.setColorFilter(
            context.theme.getColorFromAttr(R.attr.colorOnPrimary),
            PorterDuff.Mode.SRC_IN
        )
        setButtonEnabled(false)
    }

    fun setText(value: String) {
        this.savedText = value
        button.text = savedText
    }

    fun hideLoading() {
        if (savedText.isNotBlank()) {
            button.text = savedText
        }
        progressBar.visibility = View.GONE
        setButtonEnabled(true)
    }

    /**
     * Turns off loading and leaves the layout and inner button clickable.
     */
    fun enable() {
        hideLoading()
        setButtonEnabled(true)
    }

    private fun setButtonEnabled(enabled: Boolean) {
        isClickable = enabled
        button.isEnabled = enabled
    }

    /**
     * Sets given click listener to button after post.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener is set on the inner button, not on this layout, and only when the posted
        // runnable runs.
        post {
            postClickListener(listener)
        }
    }

    private fun postClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        inflateLayout(context, getLayoutId())
        readAttributes(context, attrs)
        setupViews()
    }

    @LayoutRes
    private fun getLayoutId() = R.layout.widget_loadable_button

    fun inflateLayout(context: Context, @LayoutRes id: Int) {
        LayoutInflater.from(context).inflate(id, this, true)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Index 0 of the styled array is read as the button text; the array is recycled even if
        // applying it throws.
        val attributes = context.obtainStyledAttributes(attrs, AttributeSets.LoadableButton, 0, 0)
        try {
            applyTextAttribute(attributes)
        } finally {
            attributes.recycle()
        }
    }

    private fun applyTextAttribute(array: TypedArray?) {
        array?.getString(0)?.let { value ->
            setText(value)
        }
    }

    private fun setupViews() {}

    fun setCornerRadius(radius: Int) {
        button.cornerRadius = radius
    }
}
