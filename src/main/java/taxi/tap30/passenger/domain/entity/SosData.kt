package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SOS settings of the initial data: whether the SOS button is offered and the numbers an SOS
 * message goes to.
 */
data class SosData(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("numbers") val numbers: List<String>,
) : Serializable
