/*
 * Adds an elevation shadow and optional clipping by setting shadow fields on a graphics layer
 * wrapped in an inspector entry. The shorter overload fills both colors with DefaultShadowColor
 * and delegates to the full one.
 */
package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * By default, clipping follows the elevation, so any positive elevation also clips the content to
 * the shape.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp
): Modifier = shadow(
    elevation = elevation,
    shape = shape,
    clip = clip,
    ambientColor = DefaultShadowColor,
    spotColor = DefaultShadowColor
)

fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier {
    // With zero elevation and no clip, the receiver comes back unchanged; with 0.dp and clip true,
    // a layer is still added that clips without casting a shadow.
    return if (elevation > 0.dp || clip) {
        // Debug tools show this shadow under its name and parameters, and debugInspectorInfo
        // gathers them only while inspector info is enabled.
        inspectable(
            inspectorInfo = debugInspectorInfo {
                name = "shadow"
                properties["elevation"] = elevation
                properties["shape"] = shape
                properties["clip"] = clip
                properties["ambientColor"] = ambientColor
                properties["spotColor"] = spotColor
            }) {
            graphicsLayer {
                // toPx works here because the layer scope provides density, so the dp value
                // becomes pixels for the current screen.
                this.shadowElevation = elevation.toPx()
                this.shape = shape
                this.clip = clip
                this.ambientShadowColor = ambientColor
                this.spotShadowColor = spotColor
            }
        }
    } else this
}
