/*
 * Builds the Material shape set used by the theme and adds named shapes, plus one size, as
 * extensions on Shapes; their getters ignore the receiver and make a new fixed value on each read.
 */
package app.ui.spacing

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val tapsiShapes: Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(20.dp)
)

val Shapes.smallButton: Shape
    get() = RoundedCornerShape(8.dp)

val Shapes.xSmallButton: Shape
    get() = RoundedCornerShape(6.dp)

val Shapes.mediumCard: Shape
    get() = RoundedCornerShape(8.dp)

/**
 * The Int argument is a percentage, so 50 rounds each corner by half the smaller side, giving a
 * pill or circle.
 */
val Shapes.fab: Shape
    get() = RoundedCornerShape(50)

val Shapes.xLarge: Shape
    get() = RoundedCornerShape(50)

val Shapes.rectangle: Shape
    get() = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 0.dp, bottomEnd = 0.dp)

/**
 * Only the top corners are rounded, so the shape can sit flush against the bottom edge.
 */
val Shapes.bottomSheet: Shape
    get() = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp)

val Shapes.suggestionCard: Shape
    get() = RoundedCornerShape(10.dp)

val Shapes.fabSize: Dp
    get() = 40.dp
