/*
 * Wraps a ProfileDto under the JSON key profile, its only field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EditProfileRequestDto(
    @SerializedName("profile")
    val profile: ProfileDto
)
