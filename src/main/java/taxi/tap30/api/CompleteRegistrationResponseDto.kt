/*
 * Gson-mapped response body that carries a single user object under the JSON key user.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CompleteRegistrationResponseDto(
    @SerializedName("user")
    val user: UserDto
)
