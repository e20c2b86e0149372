/*
 * Holds a ColumnScope composable lambda that renders TransactionHistoryHeader with an empty
 * trailing lambda.
 */
package app.payments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object HeaderPreviewComposables {
    val previewContent: @Composable ColumnScope.() -> Unit = { TransactionHistoryHeader {} }
}
