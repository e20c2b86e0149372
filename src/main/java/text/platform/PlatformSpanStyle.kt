/*
 * Stateless span style: every instance equals every other and hashes to zero.
 */
package text.platform

class PlatformSpanStyle {

    /**
     * Ignores its argument and always returns the receiver.
     */
    fun merge(other: PlatformSpanStyle?): PlatformSpanStyle {
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformSpanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlatformSpanStyle()"
    }

    companion object {
        val Default = PlatformSpanStyle()
    }
}
