package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class Carpool(
    @SerializedName("carpoolId")
    val carpoolId: String,
    @SerializedName("timeStamp")
    val serverTimeStamp: Long,
    @SerializedName("remaining")
    val remaining: Int,
    @SerializedName("price")
    val price: Int
) {
    /**
     * Read from serverTimeStamp on each access, with no field for Gson to write or read, so it
     * holds on parsed objects too: Gson skips Kotlin constructors and initializers.
     */
    val timeStamp: TimeEpoch get() = TimeEpoch(serverTimeStamp)
}
