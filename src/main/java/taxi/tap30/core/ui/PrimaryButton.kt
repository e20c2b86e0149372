/*
 * A ConstraintLayout that holds a MaterialButton and a ProgressBar. The init block reads the
 * Tap30Button attributes and passes each one to the inner button. The outer layout does not take
 * clicks itself. Clicks reach callers only through a wrapper on the inner button, which checks
 * isEnabled and the loading flag. The text and icon fields keep the label and icon so that
 * showLoading(false) can put them back after loading cleared them.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.resources3.AttrResources
import app.resources3.LayoutRes
import app.resources3.StyleableResources
import app.resources3.ViewIds
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.dp
import app.ui.widgets.getDrawableCompat

class PrimaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once, on first access, and its result is kept, so nothing may read these
     * before the layout is inflated in init.
     */
    private val materialButtonLazy = lazy { findViewById<MaterialButton>(ViewIds.primaryButtonMaterialButton) }
    private val progressBarLazy = lazy { findViewById<ProgressBar>(ViewIds.primaryButtonLoadingProgressBar) }
    /**
     * The setter stores the value for later restores by showLoading and also pushes it to the
     * inner button right away.
     */
    var text: String? = null
        set(value) {
            field = value
            primaryButtonMaterialButton?.text = value
        }
    private var icon: Drawable? = null
    /**
     * This flag is read by the click wrapper, so clicks are dropped while loading even if the
     * inner button still receives them.
     */
    private var loading = false

    val primaryButtonMaterialButton
        get() = materialButtonLazy.value

    val primaryButtonLoadingProgressBar
        get() = progressBarLazy.value

    /**
     * Inflation has to come first, because every attribute step below reaches the inner button
     * through the lazy lookups; the outer layout is made non-clickable so touches go to the inner
     * button.
     */
    init {
        inflate(context, LayoutRes.view_primary_button, this)
        isClickable = false
        isFocusable = false
        context.theme
            .obtainStyledAttributes(attrs, StyleableResources.Tap30Button, 0, 0)
            .apply {
                // Stored in text so showLoading(false) can restore it.
                getString(StyleableResources.Tap30Button_android_text)?.let {
                    this@PrimaryButton.text = it
                    primaryButtonMaterialButton.text = it
                    // The 8dp icon padding is applied only when a text attribute is present.
                    primaryButtonMaterialButton.iconPadding = 8.dp
                }
                // A value of -1 marks an absent attribute, and in that case the button keeps the
                // gravity from the layout.
                with(getInt(StyleableResources.Tap30Button_android_gravity, -1)) {
                    if (this == -1) return@with
                    primaryButtonMaterialButton.gravity = this
                }
                // A height of 0 counts as unset; otherwise the pixel value is cut down by toInt,
                // for example 48.7 becomes 48. It replaces the params the inflated layout gave the
                // inner button.
                with(getDimension(StyleableResources.Tap30Button_buttonHeight, 0F)) {
                    if (this == 0F) return@with
                    primaryButtonMaterialButton.layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            toInt()
                        )
                }
                with(getInt(StyleableResources.Tap30Button_iconGravity, -1)) {
                    if (this != -1) {
                        primaryButtonMaterialButton.iconGravity = this
                    }
                }
                // A resource id of -1 marks an absent icon; setIcon stores the drawable so it can
                // be restored after loading.
                getResourceId(StyleableResources.Tap30Button_android_icon, -1).let {
                    if (it != -1) {
                        context.getDrawableCompat(it)?.let { icon ->
                            setIcon(icon)
                            primaryButtonMaterialButton.icon = icon
                        }
                    }
                }
                // With a default of 0, minWidth is always written, and it is 0 when the attribute
                // is missing.
                getLayoutDimension(StyleableResources.Tap30Button_android_minWidth, 0)
                    .let {
                        primaryButtonMaterialButton.minWidth = it
                    }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A value of -1 is taken to mean the colour attribute was not set.
                    getColor(StyleableResources.Tap30Button_buttonColor, -1)?.let {
                        if (it != -1) {
                            setButtonColor(it)
                        }
                    }
                    getColor(StyleableResources.Tap30Button_iconColor, -1).let {
                        if (it != -1) {
                            setButtonIconColor(it)
                        }
                    }

                } else {
                    getColor(StyleableResources.Tap30Button_buttonColor, -1).let {
                        if (it != -1) {
                            setButtonColor(it)
                        }
                    }
                    getColor(StyleableResources.Tap30Button_iconColor, -1).let {
                        if (it != -1) {
                            setButtonIconColor(it)
                        }
                    }

                }
                // The content description is put on the inner button, because that is the view
                // that receives focus and clicks.
                getString(StyleableResources.Tap30Button_android_contentDescription)
                    ?.let {
                        primaryButtonMaterialButton.contentDescription = it
                    }
            }
            .recycle()
    }

    private fun setButtonColor(color: Int) {
        primaryButtonMaterialButton.setBackgroundColor(color)
    }

    private fun setButtonIconColor(color: Int) {
        primaryButtonMaterialButton.iconTint = ColorStateList.valueOf(color)
    }

    fun getIcon(): Drawable? {
        return icon
    }

    /**
     * The state is mirrored onto the inner button so it draws as disabled; the click wrapper
     * checks the outer isEnabled.
     */
    override fun setEnabled(enable: Boolean) {
        super.setEnabled(enable)
        primaryButtonMaterialButton.isEnabled = enable
    }

    fun setIcon(icon: Drawable?) {
        this.icon = icon
        primaryButtonMaterialButton?.icon = icon
    }

    /**
     * The listener is wrapped, not attached directly. The view passed to it is the inner button,
     * not this layout. Passing null still installs a wrapper, which ignores every click.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        primaryButtonMaterialButton.setOnClickListener {
            if (isEnabled && onClickListener != null && !loading) {
                onClickListener.onClick(primaryButtonMaterialButton)
            }
        }
    }

    /**
     * For example, showLoading(true) shows the progress bar, blanks the text, drops the icon and
     * disables the view. showLoading(false) hides the bar and restores text and icon from the
     * stored fields. If text was never set, the label is left empty.
     */
    fun showLoading(loading: Boolean) {
        primaryButtonLoadingProgressBar.visibility = if (loading) VISIBLE else GONE
        primaryButtonMaterialButton.text = if (loading) "" else text
        primaryButtonMaterialButton.icon = if (loading) null else icon
        isEnabled = loading.not()
        isClickable = loading.not()
        this.loading = loading
    }

    /**
     * This sets both colours from the theme: primary or disabled background, and primary or
     * disabled text. The background tint is applied only on Lollipop and later.
     */
    fun isEnable(isEnable: Boolean) {
        isEnabled = isEnable
        primaryButtonMaterialButton.apply {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                backgroundTintList = ColorStateList.valueOf(
                    context.getColorFromTheme(
                        if (isEnable) AttrResources.colorPrimary else AttrResources.colorDisabledBackground
                    )
                )

            setTextColor(
                context.getColorFromTheme(
                    if (isEnable) AttrResources.colorButtonTextPrimary else AttrResources.colorTextDisabled
                )
            )
            isEnabled = isEnabled
            // Clickability goes on the inner button, since that is where the click wrapper is
            // installed.
            isClickable = isEnable
        }


    }
}
