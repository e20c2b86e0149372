/*
 * Pairs optional span and paragraph platform styles into one value, with equality and hashing
 * taken over both parts.
 */
package text.platform

class PlatformTextStyle(
    val spanStyle: PlatformSpanStyle?,
    val paragraphStyle: PlatformParagraphStyle?
) {
    /**
     * Convenience form that sets only the paragraph part and leaves the span style null.
     */
    constructor(
        includeFontPadding: Boolean = true
    ) : this(
        spanStyle = null,
        paragraphStyle = PlatformParagraphStyle(includeFontPadding = includeFontPadding)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination in which a null part counts as zero, so two styles
        // with the same nulls hash alike.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(" +
            "spanStyle=$spanStyle, " +
            "paragraphSyle=$paragraphStyle" +
            ")"
    }
}
