package nearby.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

/**
 * Data class for representing nearby entrance.
 */
@Keep
data class NearbyEntrance(
    /**
     * id associated with entrance.
     *
     */
    val id: String?,
    /**
     * location of the entrance.
     */
    val location: CoordinatesDto,
    /**
     * Title of the entrance
     */
    val title: String,
    val iconUrl: String
)
