/*
 * Sends an UpdateSmartLocation under the JSON key "smartLocation", which differs from the Kotlin
 * property name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.UpdateSmartLocation

data class UpdateSmartLocationRequestDto(
    @SerializedName("smartLocation")
    val updateSmartLocation: UpdateSmartLocation
)
