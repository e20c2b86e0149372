/*
 * Pairs a transaction-amount limit with a nullable preferred flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class MaxTransactionAmount(val value: Int, val isPreferred: Boolean?)
