/*
 * Provides a composable that hands its content to a Layout using one shared, stateless measure
 * policy, so every child is measured and placed by that policy's rules.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

@Composable
fun SimpleLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = SimpleLayoutMeasurePolicy,
    )
}

// Stacks all children at the top-left corner, sized to the largest child.
private object SimpleLayoutMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Each child gets the incoming constraints unchanged, so any minimum size from the parent
        // applies to every child.
        val placeables = measurables.map { it.measure(constraints) }

        // Folding from 0 gives a 0 by 0 layout for empty content; width and height may come from
        // different children.
        val maxWidth = placeables.fold(0) { acc, placeable -> max(acc, placeable.width) }
        val maxHeight = placeables.fold(0) { acc, placeable -> max(acc, placeable.height) }

        return layout(maxWidth, maxHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
