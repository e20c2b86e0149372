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
     * Transient so Gson neither writes nor reads it; Gson skips Kotlin constructors, so this
     * initializer may not run on parsed objects.
     */
    @Transient
    val timeStamp = TimeEpoch(serverTimeStamp)
}
