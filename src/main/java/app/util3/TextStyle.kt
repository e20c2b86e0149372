/*
 * Closed set of styles: bold, or a foreground color given as an int.
 */
package app.util3

import androidx.annotation.ColorInt

sealed class TextStyle {
    object BoldStyle : TextStyle()

    data class ColoredText(@ColorInt val color: Int) : TextStyle()
}
