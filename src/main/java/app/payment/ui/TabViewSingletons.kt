package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the tab view preview, created once.
 */
object TabViewSingletons {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            BackIconPreview()
        }

    internal val lambda2: @Composable ColumnScope.() -> Unit =
        @Composable {
            TabViewPreview()
        }
}
