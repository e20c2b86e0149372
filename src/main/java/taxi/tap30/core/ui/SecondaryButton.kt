/*
 * A ConstraintLayout that wraps an inflated MaterialButton and ProgressBar, and passes text, icon,
 * enabled state and clicks on to the inner button. The constructor inflates the layout and then
 * applies the XML attributes to the inner button. After that, callers control it through the text
 * and icon properties, setEnabled or isEnable, and showLoading. showLoading sets the private
 * loading flag, and the click wrapper reads it, so clicks are dropped while the spinner shows.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.resources3.LayoutRes
import app.resources3.StyleableResources
import app.resources3.ViewIds
import app.ui.widgets.getDp
import app.ui.widgets.getDrawableCompat

class SecondaryButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept apart from the button's own label so that showLoading can blank the label and later
     * restore it from here.
     */
    var text = ""
        set(value) {
            field = value
            secondaryButtonMaterialButton.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            secondaryButtonMaterialButton.icon = value
        }


    /**
     * True between showLoading(true) and showLoading(false); the click wrapper checks it.
     */
    private var loading: Boolean = false

    /**
     * Declared before init so these lazies already exist when init runs; the view lookup happens
     * on first access, which comes after inflation.
     */
    private val materialButtonLazy = lazy { findViewById<MaterialButton>(ViewIds.secondaryButtonMaterialButton) as MaterialButton }
    private val loadingProgressBarLazy = lazy { findViewById<ProgressBar>(ViewIds.secondaryButtonLoadingProgressBar) as ProgressBar }


    init {
        View.inflate(context, LayoutRes.view_secondary_button, this)
        // Each int attribute uses -1 to mean unset, so the button keeps its own defaults unless
        // the XML supplies a value.
        context.theme.obtainStyledAttributes(attrs, StyleableResources.Tap30Button, 0, 0).apply {
            getString(StyleableResources.Tap30Button_android_text)?.let {
                text = it
                secondaryButtonMaterialButton.text = it
                secondaryButtonMaterialButton.iconPadding = getDp(8)
            }
            getInt(StyleableResources.Tap30Button_android_gravity, -1).run {
                if (this != -1) {
                    secondaryButtonMaterialButton.gravity = this
                }
            }
            getInt(StyleableResources.Tap30Button_iconGravity, -1).run {
                if (this != -1) {
                    secondaryButtonMaterialButton.iconGravity = this
                }
            }
            getResourceId(StyleableResources.Tap30Button_android_textColor, -1).run {
                if (this != -1) {
                    secondaryButtonMaterialButton.setTextColor(ContextCompat.getColor(context, this))
                }
            }
            getResourceId(StyleableResources.Tap30Button_iconColor, -1).run {
                if (this != -1) {
                    secondaryButtonMaterialButton.iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, this))
                }
            }
            // The icon is read after the text, so when both are set the padding ends at 4dp: the
            // text branch sets 8dp and this branch overwrites it.
            getResourceId(StyleableResources.Tap30Button_android_icon, -1)?.run {
                if (this != -1) {
                    context.getDrawableCompat(this)?.let {
                        icon = it
                        secondaryButtonMaterialButton.icon = it
                        secondaryButtonMaterialButton.iconPadding = getDp(4)
                    }
                }
            }
        }.recycle()
        // The container takes no taps or focus itself, which leaves them to the inner
        // MaterialButton where the click wrapper lives.
        isClickable = false
        isFocusable = false
    }


    val secondaryButtonMaterialButton: MaterialButton
        get() = materialButtonLazy.value

    val secondaryButtonLoadingProgressBar: ProgressBar
        get() = loadingProgressBarLazy.value


    /**
     * The listener is wrapped and set on the inner button. The enabled and loading checks run at
     * click time, and the callback receives the inner button as its view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        secondaryButtonMaterialButton.setOnClickListener {
            if (isEnabled && listener != null && !loading) {
                listener.onClick(secondaryButtonMaterialButton)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        secondaryButtonMaterialButton.isEnabled = enabled
    }

    /**
     * Unlike setEnabled, this also sets the inner button's clickable flag.
     */
    fun isEnable(isEnable: Boolean) {
        isEnabled = isEnable
        secondaryButtonMaterialButton.apply {
            isEnabled = isEnable
            isClickable = isEnable
        }
    }

    /**
     * Assigning isEnabled goes through the setEnabled override, so the inner button is disabled
     * too; with isShow false the label comes back from the stored text.
     */
    fun showLoading(isShow: Boolean) {
        secondaryButtonLoadingProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
        secondaryButtonMaterialButton.text = if (isShow) "" else text
        isEnabled = !isShow
        isClickable = !isShow
        loading = isShow
    }
}
