/*
 * Pairs a piece of text with the styles to apply to it.
 */
package app.util3

data class StyledString(
    val text: String,
    val appliedStyles: List<TextStyle>
)
