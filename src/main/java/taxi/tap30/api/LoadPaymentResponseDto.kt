/*
 * Gson-mapped response wrapping a single string taken from the body key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LoadPaymentResponseDto(
    @SerializedName("body")
    val body: String
)
