package app.chat.util

import java.text.BreakIterator

/**
 * Tells whether a chat text is made of emoji only, and of how many, so such messages can be drawn
 * larger.
 */
object EmojiChecker {

    fun isSingleEmoji(text: String): Boolean = emojiCount(text) == 1

    fun isDoubleEmoji(text: String): Boolean = emojiCount(text) == 2

    /**
     * The number of characters in the trimmed text when each of them is an emoji, else 0.
     */
    private fun emojiCount(text: String): Int {
        val trimmed = text.trim()
        val characters = BreakIterator.getCharacterInstance()
        characters.setText(trimmed)
        var count = 0
        var start = characters.first()
        var end = characters.next()
        while (end != BreakIterator.DONE) {
            if (!isEmoji(trimmed.codePointAt(start))) return 0
            count++
            start = end
            end = characters.next()
        }
        return count
    }

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF || Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
}
