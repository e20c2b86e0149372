package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's word on a ride's status: text is its title, description (when present) its details.
 */
data class StatusInfo(
    @SerializedName("text")
    val text: String?,
    @SerializedName("description")
    val description: String?,
) : Serializable
