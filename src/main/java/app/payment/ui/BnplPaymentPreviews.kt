/*
 * Renders one payment item, selected, in the Compose preview pane. It is built from method info
 * for the direct-debit method, whose available status carries 12000L.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.di2.DrawableRes
import app.di2.Strings
import payment3.PaymentMethodInfo
import payment3.PaymentMethodStatus
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Preview
@Composable
internal fun BnplPaymentPreviews() {
    run {
        // The selection callback is empty, so tapping the item in the preview does nothing.
        PaymentItemView(
            itemData = PaymentMethodInfo(
                method = PaymentMethod.DirectDebit,
                status = PaymentMethodStatus.Available(12000L),
            ),
            isSelected = true,
            iconRes = DrawableRes.bnpl,
            titleRes = Strings.bnpl_title,
            onSelect = {},
        )
    }
}
