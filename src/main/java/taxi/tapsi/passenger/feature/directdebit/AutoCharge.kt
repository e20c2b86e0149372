/*
 * The auto-charge setting: an on/off flag plus a nullable upper-bound threshold.
 */
package taxi.tapsi.passenger.feature.directdebit

import androidx.annotation.Keep

@Keep
data class AutoCharge(
    val enable: Boolean,
    val upperBoundThreshold: Int?,
)
