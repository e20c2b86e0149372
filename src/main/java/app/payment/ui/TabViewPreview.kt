/*
 * Shows TabView inside a Column, with a back callback that does nothing.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.TabViewPreview() {
    TabView(onBackPressed = ::TabViewEmptyAction)
}
