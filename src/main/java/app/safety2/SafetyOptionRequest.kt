/*
 * Request body carrying the chosen option, serialized under the selectedOption key.
 */
package app.safety2

import com.google.gson.annotations.SerializedName

data class SafetyOptionRequest(
    @SerializedName("selectedOption") val selectedOption: String?
)
