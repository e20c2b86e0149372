/*
 * Wraps a single ProfilePictureDto under the JSON key profilePicture, with no other fields.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DriverProfilePictureResponseDto(

    @SerializedName("profilePicture")
    val profilePicture: ProfilePictureDto

)
