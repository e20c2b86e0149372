package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the promotion card, created once; lambda1 and lambda2 need a
 * RowScope receiver.
 */
object BnplPromotionSingletons {
    internal val lambda1: @Composable RowScope.() -> Unit =
        @Composable {
            OutlinedActivateButton()
        }

    internal val lambda2: @Composable RowScope.() -> Unit =
        @Composable {
            PromotionImage()
        }

    internal val lambda3: @Composable ColumnScope.() -> Unit =
        @Composable {
            BnplPromotionPreview()
        }
}
