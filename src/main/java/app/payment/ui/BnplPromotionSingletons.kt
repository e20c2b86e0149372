package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas for the promotion card, created once; activateButton and
 * promotionImage need a RowScope receiver.
 */
object BnplPromotionSingletons {
    internal val activateButton: @Composable RowScope.() -> Unit =
        @Composable {
            OutlinedActivateButton()
        }

    internal val promotionImage: @Composable RowScope.() -> Unit =
        @Composable {
            PromotionImage()
        }

    internal val previewContent: @Composable ColumnScope.() -> Unit =
        @Composable {
            BnplPromotionPreview()
        }
}
