/*
 * Provides one shared painter whose draw step does nothing and whose intrinsic size is
 * Size.Unspecified.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal object EmptyPainter : Painter() {
    override fun DrawScope.onDraw() {
    }

    override val intrinsicSize: Size
        get() = Size.Unspecified
}
