/*
 * Holds an enable flag and a nullable upper bound threshold; @Keep protects it from removal or
 * renaming during code shrinking.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class AutoCharge(
    val enable: Boolean,
    val upperBoundThreshold: Int?
)
