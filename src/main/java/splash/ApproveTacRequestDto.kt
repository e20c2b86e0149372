/*
 * Request body with one integer, sent through Gson under the key "version".
 */
package splash

import com.google.gson.annotations.SerializedName

data class ApproveTacRequestDto(
    @SerializedName("version")
    val version: Int
)
