package app.page

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.util3.toLocaleDigits

/** Visual transformation that shows the text with locale digits, keeping its styles and offsets. */
internal object LocaleDigitsFilter : VisualTransformation {
    /**
     * The digits are mapped one to one, so the text keeps its length and the existing styles still
     * line up.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val translated = text.text.toLocaleDigits()
        // Identity mapping is only valid while toLocaleDigits leaves the length unchanged;
        // otherwise cursor and selection offsets would drift.
        return TransformedText(
            AnnotatedString(
                translated,
                text.spanStyles,
                text.paragraphStyles,
            ),
            OffsetMapping.Identity
        )
    }
}
