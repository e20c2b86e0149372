/*
 * Previews the more-payment item for the direct-debit method with its icon, title and description
 * resources.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.di2.DrawableRes
import app.di2.Strings
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Preview
@Composable
internal fun DirectDebitPreviews() {
    // run only scopes this single call and adds no behaviour; the activate callback is a no-op.
    run {
        MorePaymentItem(
            iconRes = DrawableRes.ic_direct_debit,
            titleRes = Strings.direct_pay,
            descriptionRes = Strings.direct_debit_description,
            paymentMethod = PaymentMethod.DirectDebit,
            onActivateClicked = {},
        )
    }
}
