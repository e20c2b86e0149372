/*
 * Shows GallaRoPredefinedCreditAmounts with three fixed suggested charges and 20_000 preselected;
 * the selection callback does nothing, so the selection never changes.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object RideCreditAmountsSingletons {
    internal val rideCreditAmounts: @Composable (ColumnScope.() -> Unit) = {
        GallaRoPredefinedCreditAmounts(
            suggestedCharges = listOf(10_000, 20_000, 50_000),
            selectedAmount = 20_000,
            onAmountSelected = {},
        )
    }
}
