/*
 * A MaterialButton, styled through a theme wrapper, that shows an amount followed by a smaller
 * currency unit. setCreditAmount formats the text and records the unit's length in unitLength.
 * enableMode and disableMode switch the colors and font, then recolor the last unitLength
 * characters. Because setCreditAmount replaces the text and drops any color span, one of the two
 * modes has to be applied afterward to color the unit again.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.google.android.material.button.MaterialButton
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import app.resources3.AttrResources
import app.resources3.StringIds
import resources.StyleRes
import app.ui.widgets.getColorFromAttr
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDp

class CreditButton : MaterialButton {
    /**
     * Only setCreditAmount changes this; it starts at 0, which CreditIncreaseAmount compares
     * against typed input.
     */
    var amount: Int = 0
        private set

    /**
     * Starts at 5 until setCreditAmount measures the real unit text. The modes read it to find
     * where the unit starts.
     */
    private var unitLength = 5

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, StyleRes.Tap30_Button),
        attrs,
        defStyleAttr
    ) {
        minHeight = getDp(40)
        strokeWidth = getDp(0)

        cornerRadius = getDp(8)

        rippleColor = ColorStateList.valueOf(this.context.getColorFromTheme(AttrResources.colorInverseRipple))

        backgroundTintList = ColorStateList.valueOf(this.context.getColorFromTheme(AttrResources.colorInverse))

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")

        // Runs with whatever text the attributes supplied; if that text is no longer than
        // unitLength, only the colors and font change.
        disableMode()
    }

    /**
     * The locale string is passed to Locale as a language. For example, amount 50000 with locale
     * "en" and unit "T" gives "50,000 T"; the size span then covers indices 7 to 8, which is
     * exactly the unit.
     */
    fun setCreditAmount(amount: Int, locale: String, unit: String? = null) {
        this.amount = amount

        val l = Locale(locale)
        val unitText = unit ?: context.getString(StringIds.rial)
        unitLength = unitText.length
        val amountString = String.format(l, "%,d %s", amount, unitText)
        val spannableString = SpannableString(amountString)
        // Shrinks the trailing currency suffix
        spannableString.setSpan(
            RelativeSizeSpan(.625f),
            amountString.length - unitText.length,
            amountString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = spannableString
    }

    fun disableMode() {
        backgroundTintList = ColorStateList.valueOf(context.getColorFromTheme(AttrResources.white_mellow))
        setTextColor(context.theme.getColorFromAttr(AttrResources.themeTextColorDefault))

        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")

        val text = this@CreditButton.text

        // Colors the unit again so it matches the new state; text no longer than the unit is left
        // uncolored.
        text?.takeIf { it.length > unitLength }?.let { it ->
            val spannableString = SpannableString(it)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColorFromTheme(AttrResources.colorTextDisabled)),
                it.length - unitLength,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString
        }
    }

    /**
     * Uses the primary colors and the bold font. Like disableMode, it recolors the trailing unit
     * only when the text is longer than unitLength.
     */
    fun enableMode() {
        backgroundTintList = ColorStateList.valueOf(context.getColorFromTheme(AttrResources.primaryMellow))
        setTextColor(context.theme.getColorFromAttr(AttrResources.colorPrimary))

        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Bold.ttf")

        val text = this@CreditButton.text

        text?.takeIf { it.length > unitLength }?.let { it ->
            val spannableString = SpannableString(it)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColorFromTheme(AttrResources.colorPrimary)),
                it.length - unitLength,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString
        }
    }
}
