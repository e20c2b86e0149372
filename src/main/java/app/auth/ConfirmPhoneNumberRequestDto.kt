package app.auth

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto

/**
 * Request to confirm mobile number using confirmation code.
 */
data class ConfirmPhoneNumberRequestDto(

    @SerializedName("confirmation") val confirmation: ConfirmationDto,
    @SerializedName("credential") val credential: CredentialDto,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfoDto,
    @SerializedName("packageName") val packageName: String
)
