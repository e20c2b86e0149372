/*
 * Holds only a result string, read from the JSON key "result".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class VoidDto(
    @SerializedName("result")
    val result: String
)
