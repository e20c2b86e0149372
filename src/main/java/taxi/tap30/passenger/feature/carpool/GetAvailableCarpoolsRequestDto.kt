/*
 * Carries one origin and any number of destinations as CoordinatesDto; an empty destinations list
 * serializes as an empty JSON array.
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

@Keep
data class GetAvailableCarpoolsRequestDto(
    @SerializedName("origin")
    val origin: CoordinatesDto,
    @SerializedName("destinations")
    val destinations: List<CoordinatesDto>
)
