/*
 * Gson-mapped login request; the property OTPOption goes on the wire as "otpOption" through its
 * annotation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RegisterOrLoginRequestDto (
    @SerializedName("credential")
    val credential: CredentialDto,
    @SerializedName("otpOption")
    val OTPOption: taxi.tap30.api.OTPOptionDto
)
