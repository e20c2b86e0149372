/*
 * Auto-charge settings: selectable maximum thresholds, one minimum threshold, an enable flag.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class AutoChargeConfiguration(
    val maxThresholds: List<AutoChargeMaxThreshold>,
    val minThreshold: Int,
    val enable: Boolean
)
