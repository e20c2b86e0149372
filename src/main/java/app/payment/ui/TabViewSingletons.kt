/*
 * Holds the TabView back icon and preview content as composable lambdas that are built once with
 * the object and shared on every access.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object TabViewSingletons {
    internal val backIcon: @Composable () -> Unit =
        @Composable {
            BackIconPreview()
        }

    internal val previewContent: @Composable ColumnScope.() -> Unit =
        @Composable {
            TabViewPreview()
        }
}
