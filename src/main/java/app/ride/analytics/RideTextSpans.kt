/*
 * Shows a number followed by a suffix in one TextView, with the number in the theme's
 * secondary-dark on-background color and the suffix in the secondary color.
 */
package app.ride.analytics

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.res.ColorResources
import app.ui.widgets.getColorFromTheme

fun setColoredText(numberView: TextView, numberText: String, suffix: String) {
    val colorfulNumber = SpannableString(numberText)
    colorfulNumber.setSpan(
        ForegroundColorSpan(numberView.context.getColorFromTheme(ColorResources.colorOnBackgroundSecondaryDark)),
        0,
        numberText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    numberView.text = colorfulNumber
    // The leading space is part of this span, so it takes the suffix color.
    val colorfulMinutes = SpannableString(" $suffix")
    colorfulMinutes.setSpan(
        ForegroundColorSpan(numberView.context.getColorFromTheme(ColorResources.colorSecondary)),
        0,
        colorfulMinutes.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Appending after setting the text keeps the two spans on separate ranges, so each part keeps
    // its own color.
    numberView.append(colorfulMinutes)
}
