/*
 * Pairs a saved place with a title, type and numeric icon id; icon is looked up from iconId on
 * every read.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class SmartLocation(
    val id: Int,
    val place: Place,
    val title: String,
    val type: SmartLocationType,
    val iconId: Int
) {
    val icon: SmartLocationIcon
        get() = SmartLocationIcon.getById(iconId)
}
