package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A class for modeling car location.
 *
 * @property latitude
 * @property longitude
 * @property bearing
 */
@Keep
data class CarLocationDto(
    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("bearing")
    val bearing:Float?
) : Serializable
