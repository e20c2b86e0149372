/*
 * Response body that reads the JSON "smartLocationId" field into the property id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AddSmartLocationResponseDto(
    @SerializedName("smartLocationId")
    val id: Int
)
