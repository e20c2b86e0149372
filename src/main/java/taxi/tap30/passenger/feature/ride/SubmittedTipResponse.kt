/*
 * Pairs a submitted Tip with its PaymentTransaction, which stays null when no transaction comes
 * with it.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip

@Keep
data class SubmittedTipResponse(
    val tip: Tip,
    val paymentTransaction: PaymentTransaction?
)
