package app.compose.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

private val placeholder = Regex("%(1\\$)?s")

/**
 * Appends text with its first placeholder (%s or %1$s) replaced by toBeReplaced, which alone gets
 * spanStyle; text without a placeholder is appended as it is.
 */
fun AnnotatedString.Builder.appendReplacedString(text: String, toBeReplaced: String, spanStyle: SpanStyle) {
    val match = placeholder.find(text)
    if (match == null) {
        append(text)
        return
    }
    append(text.substring(0, match.range.first))
    withStyle(spanStyle) { append(toBeReplaced) }
    append(text.substring(match.range.last + 1))
}

/** This text with its first placeholder replaced by [value], which alone gets [style]. */
fun String.annotatedString(value: String, style: SpanStyle): AnnotatedString =
    buildAnnotatedString { appendReplacedString(this@annotatedString, value, style) }
