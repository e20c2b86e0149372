/*
 * Holds an error as JSON: a required code, an optional message and an untyped payload.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("payload")
    val payload: Any? = null
)
