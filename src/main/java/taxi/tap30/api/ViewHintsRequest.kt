/*
 * Sends a list of hint key strings under the JSON key "keys".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ViewHintsRequest(
    @SerializedName("keys")
    val keys: List<String>
)
