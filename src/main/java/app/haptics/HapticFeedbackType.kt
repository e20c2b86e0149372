package app.haptics

@JvmInline
value class HapticFeedbackType(private val value: Int) {
    companion object {
        /**
         * Haptic feedback used when -- for example -- pressing and holding an on-screen element.
         */
        val longPress: HapticFeedbackType
            get() = HapticFeedbackTypes.longPress
        /**
         * Haptic feedback used when draging 'handles' that are used to adjust text selection.
         */
        val textHandleMove: HapticFeedbackType
            get() = HapticFeedbackTypes.textHandleMove

        fun values(): List<HapticFeedbackType> = listOf(longPress, textHandleMove)
    }
    public override fun toString(): String {
        // Any value that matches neither known type falls through to "Invalid" rather than
        // throwing.
        return when (this) {
            longPress -> "LongPress"
            textHandleMove -> "TextHandleMove"
            else -> "Invalid"
        }
    }
}
