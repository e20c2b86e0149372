/*
 * Value type for a paragraph's font-padding flag, compared and hashed by that flag alone.
 */
package text.platform

class PlatformParagraphStyle(
    val includeFontPadding: Boolean = true
) {
    /**
     * A non-null other replaces this style entirely; only null keeps the receiver.
     */
    fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle {
        if (other == null) return this

        return other
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false

        return true
    }

    override fun hashCode(): Int {
        return includeFontPadding.hashCode()
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(" +
            "includeFontPadding=$includeFontPadding)"
    }

    companion object {
        /**
         * Shared instance with font padding on.
         */
        val Default = PlatformParagraphStyle()
    }
}
