/*
 * Serializable bundle pairing a PaymentMethod with its additionalRequiredCredit and
 * isRideInOnBoard flag, so these three values travel together.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Keep
data class PaymentMethodStateInfo(
    val additionalRequiredCredit: Long,
    val isRideInOnBoard: Boolean,
    val paymentMethod: PaymentMethod
): Serializable
