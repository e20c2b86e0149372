/*
 * One maximum transaction amount option with a nullable preferred flag.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class MaxTransactionAmount(
    val value: Int,
    val isPreferred: Boolean?
)
