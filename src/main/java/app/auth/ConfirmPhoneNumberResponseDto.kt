package app.auth

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.UserDto

/**
 * Response of phone number confirmation request.
 */
data class ConfirmPhoneNumberResponseDto(

    @SerializedName("user") val user: UserDto,
    @SerializedName("token") val token: String,
    @SerializedName("tacInfo") val tacInfo: TacInfoDto?
)
