/*
 * Gson wrapper that reads a single Tip from the JSON "tip" key.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Tip

@Keep
data class TipResponseDto(
    @SerializedName("tip")
    val tip: Tip
)
