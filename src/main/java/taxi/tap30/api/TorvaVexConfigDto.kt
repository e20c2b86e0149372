/*
 * Gson-mapped feature config: an enable flag plus a presentation type string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TorvaVexConfigDto(
        @SerializedName("enable") val enable: Boolean,
    @SerializedName("torvaVexPresentationType") val torvaVexPresentationType: String
)
