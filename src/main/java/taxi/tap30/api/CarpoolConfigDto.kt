/*
 * Carpool settings parsed by Gson, where the @SerializedName keys fix the JSON field names
 * whatever the properties are called.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CarpoolConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("serviceKey")
    val serviceKey: String?,
    @SerializedName("noticeSince")
    val noticeSince: Int,
    @SerializedName("distance")
    val distance: Int?
)
