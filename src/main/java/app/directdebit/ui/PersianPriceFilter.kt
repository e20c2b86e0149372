/*
 * Visual transformation that formats the raw digits with priceFilter and converts the resulting
 * digits to Persian ones. It keeps priceFilter's span and paragraph styles and its cursor offset
 * mapping.
 */
package app.directdebit.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.price.priceFilter
import app.util3.toPersianDigits

object PersianPriceFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val transformedText = priceFilter(text.text)
        val out = AnnotatedString(
            text = transformedText.text.toString().toPersianDigits(),
            spanStyles = transformedText.text.spanStyles,
            paragraphStyles = transformedText.text.paragraphStyles
        )
        // The offset mapping is reused unchanged, so toPersianDigits must keep the text length.
        return TransformedText(out, transformedText.offsetMapping)
    }
}
