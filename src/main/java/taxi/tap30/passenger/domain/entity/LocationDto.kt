/*
 * Wraps Coordinates under the JSON key location, and @field: places the Gson annotation on the
 * backing field.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class LocationDto(
        @field:SerializedName("location") val location: Coordinates
)
