/*
 * Gson-mapped request body that wraps one CoordinatesDto under the JSON key location.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DestinationInfoRequestDto(
    @SerializedName("location")
    val location: CoordinatesDto
)
