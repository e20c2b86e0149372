/*
 * Bounds the newline-delimited paragraph around an index by scanning for '\n', falling back to 0
 * and the length.
 */
package text.breaks

import androidx.compose.ui.text.TextRange

fun CharSequence.findParagraphEnd(index: Int): Int {
    val len = length
    var i = index + 1
    while (i < len) {
        if (get(i) == '\n') {
            return i
        }
        i++
    }
    return length
}

fun CharSequence.findParagraphStart(index: Int): Int {
    var i = index - 1
    while (i > 0) {
        if (get(i - 1) == '\n') {
            return i
        }
        i--
    }
    return 0
}

fun CharSequence.getParagraphBoundary(index: Int): TextRange {
    // Example: "ab\ncd" at index 4 gives the range 3 to 5.
    return TextRange(findParagraphStart(index), findParagraphEnd(index))
}
