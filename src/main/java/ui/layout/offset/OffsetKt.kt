package ui.layout.offset

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * Offset the content by [offset] and let [offset] take up no space
 */
fun Modifier.absoluteOffset(
    offset: (Density) -> IntOffset
) = this.then(
    OffsetLambdaModifier(
        offset,
        false,
        debugInspectorInfo {
            // The inspector records the lambda itself, not the offset it returns.
            name = "absoluteOffset"
            properties["offset"] = offset
        }
    )
)

/**
 * Offset the content by [x] dp horizontally and [y] dp vertically and let the offset take up no
 * space
 */
fun Modifier.absoluteOffset(x: Dp = 0.dp, y: Dp = 0.dp) =
    this.then(
        OffsetDpModifier(
            x,
            y,
            false,
            debugInspectorInfo {
                // Recorded as the Dp values passed in, before any conversion to pixels.
                name = "absoluteOffset"
                properties["x"] = x
                properties["y"] = y
            }
        )
    )

/**
 * Offset the content by [offset] and let [offset] take up no space
 */
fun Modifier.offset(
    offset: (Density) -> IntOffset
) = this.then(
    OffsetLambdaModifier(
        offset,
        true,
        debugInspectorInfo {
            // Differs from absoluteOffset only in passing true instead of false to
            // OffsetLambdaModifier.
            name = "offset"
            properties["offset"] = offset
        }
    )
)

/**
 * Offset the content by [x] dp horizontally and [y] dp vertically and let the offset take up no
 * space
 */
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp) =
    this.then(
        OffsetDpModifier(
            x,
            y,
            true,
            debugInspectorInfo {
                // Differs from the Dp absoluteOffset only in passing true to OffsetDpModifier.
                name = "offset"
                properties["x"] = x
                properties["y"] = y
            }
        )
    )
