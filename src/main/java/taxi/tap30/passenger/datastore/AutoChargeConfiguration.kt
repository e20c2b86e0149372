/*
 * Auto-charge settings: a list of maximum-threshold options, one minimum threshold and an enabled
 * flag.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

@Keep
data class AutoChargeConfiguration(
    val maxThresholds: List<AutoChargeMaxThreshold> ,
    val minThreshold: Int,
    val enable: Boolean
)
