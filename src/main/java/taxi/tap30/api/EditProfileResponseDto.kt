/*
 * Wraps a UserDto under the JSON key user, its only field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EditProfileResponseDto(
    @SerializedName("user")
    val user: UserDto
)
