/*
 * A closed set of shapes: Rectangle with radius defaulting to zero, or Circle.
 */
package app.tutorial

sealed class TooltipShape {
    data class Rectangle(val radius: Int = 0) : TooltipShape()
    object Circle : TooltipShape()
}
