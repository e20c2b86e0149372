package app.directdebit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.common.stable

object PredefinedCreditAmountsSingletons {
    /**
     * The list is wrapped with stable before being passed, unlike the plain list given to
     * GallaRoPredefinedCreditAmounts; 20_000 is preselected.
     */
    internal val predefinedCreditAmounts: @Composable (ColumnScope.() -> Unit) = {
        PredefinedCreditAmounts(
            amounts = stable(listOf(10_000, 20_000, 50_000)),
            selectedAmount = 20_000,
            onAmountSelected = {},
        )
    }
}
