/*
 * Carries one integer amount for a direct-debit payment.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class PayDirectDebitRequest(
    val amount: Int
)
