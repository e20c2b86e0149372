/*
 * Immutable data class grouping a ride's passenger share, price, payment method, payment settings
 * and tip; equality compares all five fields.
 */
package payment3

import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Tip

data class RideAndPaymentSetting(
    val passengerShare: Long,
    val passengerPrice: Long,
    val ridePaymentMethod: PaymentMethod,
    val paymentSetting: PaymentSetting,
    val tip: Tip,
)
