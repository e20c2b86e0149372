/*
 * Outcome of a payment check: Sufficient carries the method and price, while InSufficient adds
 * balance and passenger share, with tip null unless given.
 */
package payment3

import taxi.tap30.passenger.domain.entity.PaymentMethod

sealed class PaymentResult {
    data class Sufficient(val paymentMethod: PaymentMethod, val price: Long) : PaymentResult()
    data class InSufficient(
        val paymentMethod: PaymentMethod,
        val price: Int,
        val tip: Int? = null,
        val balance: Long,
        val passengerShare: Long
    ) : PaymentResult()
}
