/*
 * Wraps the single UserDto found under the JSON key "user" in a response.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UserResponseDto(
    @SerializedName("user")
    val user: UserDto
)
