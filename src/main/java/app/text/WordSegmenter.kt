package app.text

import java.util.Locale

/**
 * Wraps TextBoundaries over the whole text, from 0 to text.length, so offsets given here index
 * straight into text.
 */
class WordSegmenter constructor(locale: Locale, text: CharSequence) {
    private val boundaries: TextBoundaries

    init {
        boundaries = TextBoundaries(
            text,
            0,
            text.length,
            locale
        )
    }

    // Returns the end of the word at offset, or offset itself when no boundary is found.
    fun getWordEnd(offset: Int): Int {
        val nextBoundary = boundaries.nextBoundary(offset)
        val wordEndBoundary: Int
        // When the next boundary follows punctuation, the end is measured over the punctuation
        // run; otherwise it is measured over a word that may span two boundaries.
        wordEndBoundary = if (boundaries.isAfterPunctuation(nextBoundary)) {
            boundaries.getPunctuationEnd(offset)
        } else {
            boundaries.getNextWordEndOnTwoWordBoundary(offset)
        }
        // A result of -1 means no boundary was found, so the offset is returned unchanged.
        return if (wordEndBoundary != -1) {
            wordEndBoundary
        } else offset
    }

    // Returns the start of the word at offset, or offset itself when no boundary is found.
    fun getWordStart(offset: Int): Int {
        val prevBoundary = boundaries.prevBoundary(offset)
        val wordStartBoundary: Int
        // Mirrors getWordEnd: punctuation just before the offset selects the punctuation start
        // instead of a word start.
        wordStartBoundary = if (boundaries.isOnPunctuation(prevBoundary)) {
            boundaries.getPunctuationBeginning(offset)
        } else {
            boundaries.getPrevWordBeginningOnTwoWordsBoundary(offset)
        }
        // A result of -1 means no boundary was found, so the offset is returned unchanged.
        return if (wordStartBoundary != -1) {
            wordStartBoundary
        } else offset
    }
}
