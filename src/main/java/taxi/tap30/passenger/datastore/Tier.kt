/*
 * Describes one tier by its type, minimum ride count, ride score coefficient and hint texts,
 * filled by Gson from the @SerializedName keys and Serializable for Java serialization.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Tier(
    @SerializedName("type")
    val type: TierType,
    @SerializedName("minNumOfRides")
    val minNumOfRides: Int,
    @SerializedName("rideScoreCoefficient")
    val rideScoreCoefficient: Int,
    @SerializedName("hints")
    val hints: List<String>
) : Serializable
