/*
 * Pairs a daily transaction-count limit with a nullable preferred flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class MaxDailyTransactionCount(val value: Int, val isPreferred: Boolean?)
