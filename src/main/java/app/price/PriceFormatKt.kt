/*
 * Formats a digit string with thousand separators for Compose text fields, and maps cursor offsets
 * between the raw and the formatted text.
 */
package app.price

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * Walks from the last character, prepending each one. After every third digit it adds a separator,
 * unless that digit is the first one. For example, "1234567" becomes "1,234,567" and "123" stays
 * "123".
 */
fun groupDigits(sequence: String, separator: Char = ','): String {
    val result = StringBuilder()
    for (i in sequence.indices) {
        val c = sequence[sequence.lastIndex - i]
        result.insert(0, c)
        if (i != 0 && sequence.lastIndex - i != 0 && i % 3 == 2) {
            result.insert(0, separator)
        }
    }
    return result.toString()
}
fun priceFilter(
    text: String,
    thousandSeparator: (String) -> String = { groupDigits(it) }
): TransformedText {
    val formatted = thousandSeparator(text)
    return TransformedText(
        AnnotatedString(formatted), object :
            OffsetMapping {


        override fun originalToTransformed(offset: Int): Int {
            // Counts digits right of the cursor: in "1234" → "1,234", offset 1 gives inverted 2,
            // remove 0, result 2. At the end (offset 4), inverted is -1, and -1/3 truncates to 0,
            // giving 5.
            val invertedOffset = text.lastIndex - offset
            // one separator per three digits right of the cursor
            val remove = invertedOffset / 3
            return formatted.lastIndex - invertedOffset - remove
        }

        override fun transformedToOriginal(offset: Int): Int {
            val tLastIndex = text.length - 1
            // Total separators in the original; for "1234" at formatted offset 2: remin 1, vtoff
            // 3, remainingText 0, remove 1, result 1.
            val remin = (tLastIndex / 3).coerceAtLeast(0)
            val vtLength: Int = formatted.length
            val vtoff = vtLength - offset
            // each separated group takes four characters in the formatted text
            val remainingText = vtoff / 4
            val remove: Int = remin - remainingText
            return offset - remove
        }


    })
}
