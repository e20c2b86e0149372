package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.di2.Strings
import payment3.PaymentMethodInfo
import payment3.PaymentStatus2 as PaymentStatus
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Preview
@Composable
private fun BnplEligiblePaymentItemPreview() {
    PassengerPreview {
        // Shows a selected item with an available status of 12000 under the bnpl title, although
        // the method given is direct debit.
        PaymentItemView(
            info = PaymentMethodInfo(
                paymentMethod = PaymentMethod.DirectDebit,
                paymentStatus = PaymentStatus.Available(12000L),
            ),
            isSelected = true,
            radioButtonShapeRadius = 1,
            title = Strings.bnpl_title,
            onRadioButtonSelected = {},
        )
    }
}
