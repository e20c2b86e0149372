/*
 * Wraps a single payment method, kept mutable and Java-serializable.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class Payment(
    var paymentMethod: PaymentMethod,
) : Serializable
