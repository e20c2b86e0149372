/*
 * Gson-mapped body holding one email address under the JSON key "email".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ResendEmailVerificationDto(
    @SerializedName("email") val email: String
)
