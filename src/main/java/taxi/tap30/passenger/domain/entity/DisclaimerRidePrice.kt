/*
 * Serializable title and description pair, which Gson maps from the JSON keys "title" and
 * "description".
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisclaimerRidePrice(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
) : Serializable
