/*
 * Scales content through a graphics layer, and returns the receiver unchanged, with no layer
 * added, when both factors are exactly 1.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.scale(scaleX: Float, scaleY: Float) =
    if (scaleX == 1.0f && scaleY == 1.0f) this else this.graphicsLayer(
        scaleX = scaleX,
        scaleY = scaleY
    )

fun Modifier.scale(scale: Float) = this.scale(scale, scale)
