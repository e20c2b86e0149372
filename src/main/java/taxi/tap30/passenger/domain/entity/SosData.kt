package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SOS settings of the initial data: the numbers an SOS message goes to.
 */
data class SosData(
    @SerializedName("numbers") val numbers: List<String>,
) : Serializable
