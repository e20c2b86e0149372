/*
 * One maximum auto-charge option; isPreferred is nullable, so it may be absent.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class AutoChargeMaxThreshold(
    val value: Int,
    val isPreferred: Boolean?
)
