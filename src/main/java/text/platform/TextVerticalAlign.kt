/*
 * Wraps an alignment code in an inline value class, with seven named constants numbered 1 to 7.
 */
package text.platform

@JvmInline
value class TextVerticalAlign(private val mask: Int) {
    companion object {
        val AboveBaseline = TextVerticalAlign(1)
        val Top = TextVerticalAlign(2)
        val Bottom = TextVerticalAlign(3)
        val Center = TextVerticalAlign(4)
        val TextTop = TextVerticalAlign(5)
        val TextBottom = TextVerticalAlign(6)
        val TextCenter = TextVerticalAlign(7)
    }

    override fun toString(): String {
        // Value-class equality compares the wrapped number, so a code outside 1 to 7, such as
        // TextVerticalAlign(0), prints as Invalid.
        return when (this) {
            AboveBaseline -> "AboveBaseline"
            Top -> "Top"
            Bottom -> "Bottom"
            Center -> "Center"
            TextTop -> "TextTop"
            TextBottom -> "TextBottom"
            TextCenter -> "TextCenter"
            else -> "Invalid"
        }
    }
}
