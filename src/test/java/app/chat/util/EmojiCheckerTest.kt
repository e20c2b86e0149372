/*
 * Tabulates which texts EmojiChecker treats as exactly one emoji or exactly two.
 */
package app.chat.util

import org.junit.Assert.assertEquals
import org.junit.Test

class EmojiCheckerTest {

    @Test
    fun `only texts of one or two emoji count`() {
        // Surrounding spaces still count as one emoji. Three emoji, mixed text, an empty string
        // and plain letters count as neither.
        val cases = listOf("😀", " 😀 ", "😀😂", "😀😂😀", "hi 😀", "", "ab")
        assertEquals(
            listOf(true to false, true to false, false to true, false to false, false to false, false to false, false to false),
            cases.map { EmojiChecker.isSingleEmoji(it) to EmojiChecker.isDoubleEmoji(it) },
        )
    }
}
