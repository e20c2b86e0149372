/*
 * Gson-mapped body that holds one code string, read from the JSON key code.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ConfirmationDto(
    @SerializedName("code")
    val code: String
)
