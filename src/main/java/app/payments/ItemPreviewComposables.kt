/*
 * Keeps composable lambdas for single list elements: the empty-state placeholder, an 8 dp strip in
 * the secondary background color, a loading item, and a TransactionHistory built from fixed
 * arguments. The first three run in LazyItemScope, which provides fillParentMaxSize to size an
 * item to the list's viewport.
 */
package app.payments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.spacing.backgroundSecondary
import app.model.PaymentStatus

internal object ItemPreviewComposables {
    /**
     * Filling the viewport first places EmptyItem's 104 dp top padding inside a viewport-sized
     * item, so the text sits that far below the list's top.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        EmptyItem(Modifier.fillParentMaxSize())
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        LoadingItem(Modifier.padding(16.dp).fillParentMaxSize())
    }

    val lambda4: @Composable ColumnScope.() -> Unit = {
        TransactionHistory(Modifier, PaymentStatus(1, 10), {}) {}
    }
}
