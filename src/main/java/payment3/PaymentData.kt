/*
 * Groups the ride's payment method with the method and status of five payment options: BNPL,
 * wallet, IPG, direct debit and cash.
 */
package payment3

import taxi.tap30.passenger.domain.entity.PaymentMethod

data class PaymentData(
    val ridePaymentMethod: PaymentMethod,
    val bnplItem: PaymentMethodInfo,
    val tapsiWallet: PaymentMethodInfo,
    val ipgMethod: PaymentMethodInfo,
    val directDebit: PaymentMethodInfo,
    val cashItem: PaymentMethodInfo,
)
