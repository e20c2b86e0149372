/*
 * Shows BNPLPromotion with a sample title and description, a hex background color string, the
 * promotion image and an activate action that does nothing.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.BnplPromotionPreview() {
    BNPLPromotion(
        title = "عنوان",
        description = "توضیحات",
        backgroundColorString = "#ffeee8",
        imageContent = { PromotionImage() },
        onActivate = ::PromotionEmptyAction
    )
}
