/*
 * Defines two fixed three-stop color sets, normal and promoted, as subtypes of a sealed class, so
 * callers can match them exhaustively and read the start, center and end colors through the base
 * type.
 */
package app.favorites

import androidx.compose.ui.graphics.Color

sealed class GradientColors(
    open val startColor: Color,
    open val centerColor: Color,
    open val endColor: Color
) {
    data class NormalColors(
        override val startColor: Color = Color(0xFFF7F7F7),
        override val centerColor: Color = Color(0xFFF7F7F7),
        override val endColor: Color = Color(0xFFE6E6E6)
    ) : GradientColors(startColor, centerColor, endColor)

    data class PromotedColors(
        override val startColor: Color = Color(0xFFFFEEEB),
        override val centerColor: Color = Color(0xFFFFF4F0),
        override val endColor: Color = Color(0xFFF7DAD0)
    ) : GradientColors(startColor, centerColor, endColor)
}
