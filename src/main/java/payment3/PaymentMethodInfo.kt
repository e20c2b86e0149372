/*
 * Pairs a payment method with its current status.
 */
package payment3

import taxi.tap30.passenger.domain.entity.PaymentMethod

data class PaymentMethodInfo(
    val method: PaymentMethod,
    val status: PaymentMethodStatus
)
