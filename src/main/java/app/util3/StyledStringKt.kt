/*
 * Applies bold or foreground-color spans to the parts of a string that match given StyledString
 * texts, optionally after substituting those texts into a format string first.
 */
package app.util3

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Only the first occurrence of each text is styled, since spans start at indexOf. Texts absent
 * from the string are skipped, and several styles on one text stack.
 */
fun String.applyStyle(args: List<StyledString>): SpannableString =
    SpannableString(this).also { spannableString ->
        args.filter { this.contains(it.text) }.forEach { styledString ->
            styledString.appliedStyles.forEach { style ->
                if (style == TextStyle.BoldStyle)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        this.indexOf(styledString.text),
                        this.indexOf(styledString.text) + styledString.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                else if (style is TextStyle.ColoredText)
                    spannableString.setSpan(
                        ForegroundColorSpan(style.color),
                        this.indexOf(styledString.text),
                        this.indexOf(styledString.text) + styledString.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
    }

/**
 * A formatting failure, such as a pattern with more placeholders than args, yields null instead of
 * throwing.
 */
fun String.formatWithStyle(args: List<StyledString>): SpannableString? {
    return runCatching {
        String.format(this, *args.map { it.text }.toTypedArray())
    }.getOrNull()?.applyStyle(args)
}
