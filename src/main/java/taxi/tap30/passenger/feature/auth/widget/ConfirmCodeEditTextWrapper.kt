/*
 * Wraps one inflated digit TextView, passing its text through and switching its text color by
 * mode. The empty and fill modes both use the primary text color; only error mode uses a different
 * color, so a caller can only tell empty from filled by the text itself.
 */
package taxi.tap30.passenger.feature.auth.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import auth.Colors
import auth.Layouts
import app.auth.ViewIds
import compat.ColorUtils

class ConfirmCodeEditTextWrapper
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attrs, defStyleAttrs) {

    // The inflated layout must contain a TextView with this id, or the cast fails when the wrapper
    // is constructed.
    private val digitText =
        inflate(context, Layouts.edittext_confirmcode, this)
            .findViewById<View>(ViewIds.confirmDigitEditText) as TextView

    // Has no separate storage: reading and writing go straight through to digitText.
    var text: String
        get() = digitText.text.toString()
        set(value) = digitText.setText(value)

    /**
     * clears the digit text
     */
    fun clear() {
        digitText.text = ""
    }

    /**
     * sets the digit ui to empty mode
     */
    fun setEmptyMode() {
        digitText.setTextColor(
            ColorUtils.getColor(
                context,
                Colors.textPrimary
            )
        )
    }

    /**
     * sets the digit ui to error mode
     */
    fun setErrorMode() {
        // This color stays until setEmptyMode or setFillMode is called.
        digitText.setTextColor(
            ColorUtils.getColor(
                context,
                Colors.confirmation_error
            )
        )
    }

    /**
     * sets the digit ui to fill mode
     */
    fun setFillMode() {
        digitText.setTextColor(
            ColorUtils.getColor(
                context,
                Colors.textPrimary
            )
        )
    }
}
