/*
 * Gson maps the JSON field referredDrivers onto referredUsers when parsing this response.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetReferredUsersResponseDto(
    @SerializedName("referredDrivers")
    val referredUsers: List<ReferredUserDto>,
)
