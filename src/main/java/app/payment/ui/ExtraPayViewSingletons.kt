/*
 * Keeps the ExtraPayView preview as one ColumnScope composable lambda that is created once with
 * the object.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ExtraPayViewSingletons {
    internal val previewContent: @Composable ColumnScope.() -> Unit =
        @Composable {
            ExtraPayViewPreview()
        }
}
