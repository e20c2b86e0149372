/*
 * Holds three Boolean flags that Gson reads from the JSON keys enabled, activated and available;
 * implementing Serializable permits Java serialization.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnonymousCallSetting(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("activated")
    val activated: Boolean,
    @SerializedName("available")
    val available: Boolean
) : Serializable
