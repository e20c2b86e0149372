/*
 * Carries the id of an existing smart location with its new place and title.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class UpdateSmartLocation(
    val id: Int,
    val place: Place,
    val title: String
)
