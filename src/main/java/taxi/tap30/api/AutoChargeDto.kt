/*
 * Holds an auto-charge enable flag and an integer upper-bound threshold.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AutoChargeDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("upperBoundThreshold") val upperBoundThreshold: Int
)
