/*
 * Gson-mapped login reply: an integer countdown and the OTP options listed under
 * "availableOtpOptions".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RegisterOrLoginResponseDto (
    @SerializedName("countdown")
    val countdown:Int,
    @SerializedName("availableOtpOptions")
    val OTPOption:List<OTPOptionDto>,
)
