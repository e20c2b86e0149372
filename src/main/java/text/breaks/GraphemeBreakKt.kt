/*
 * Finds grapheme-cluster boundaries around an index, building a fresh JDK character BreakIterator
 * per call.
 */
package text.breaks

import java.text.BreakIterator

fun String.findFollowingBreak(index: Int): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(this)
    // Returns DONE (-1) past the last boundary.
    return iterator.following(index)
}

fun String.findPrecedingBreak(index: Int): Int {
    val iterator = BreakIterator.getCharacterInstance()
    iterator.setText(this)
    return iterator.preceding(index)
}
