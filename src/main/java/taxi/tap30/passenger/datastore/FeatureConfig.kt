/*
 * Wraps one feature's on/off flag; the JSON key is isEnabled, though the Kotlin property is named
 * isEnable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FeatureConfig(
    @SerializedName("isEnabled")
    val isEnable: Boolean
) : Serializable
