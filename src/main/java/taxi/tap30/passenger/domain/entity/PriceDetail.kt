/*
 * Holds a price breakdown as display strings, plus the payment method and the passenger share and
 * discount as Long values for arithmetic.
 */
package taxi.tap30.passenger.domain.entity

data class PriceDetail(
    val tripPrice: String,
    val waitingTimeText: String,
    val waitingTimePrice: String,
    val discount: String,
    val paymentMethod: PaymentMethod,
    val passengerShare: String,
    val passengerShareValue: Long,
    val discountValue: Long
)
