package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda rendering ExtraPayViewPreview.
 */
object ExtraPayViewSingletons {
    internal val lambda1: @Composable ColumnScope.() -> Unit =
        @Composable {
            ExtraPayViewPreview()
        }
}
