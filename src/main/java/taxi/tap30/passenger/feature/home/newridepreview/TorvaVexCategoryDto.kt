/*
 * Category from the ride-preview response: its key, its title and its services, mapped by Gson.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorvaVexCategoryDto(
    @SerializedName("key")
    val key: TorvaVexCategoryKey,
    @SerializedName("title")
    val title: String,
    @SerializedName("services")
    val services: List<TorvaVexServiceDto>
)
