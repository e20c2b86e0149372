/*
 * A chosen map position with an approval flag, a random UUID id and the time of its last change.
 * Each modifier returns a copy that keeps the id and refreshes the timestamp.
 */
package app.res

import com.zalrerex.cartographer.LatLng
import java.util.UUID
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class SelectedLocation(
    val id: String,
    val position: LatLng?,
    val isApproved: Boolean,
    val updatedAtDate: TimeEpoch
) {
    fun withApproved(approved: Boolean): SelectedLocation = copy(
        isApproved = approved,
        updatedAtDate = now()
    )

    fun withLocation(position: LatLng, approved: Boolean = true): SelectedLocation = copy(
        position = position,
        isApproved = approved,
        updatedAtDate = now()
    )

    companion object {
        // Creates a location with a fresh random id; the position may be null until withLocation
        // sets one.
        operator fun invoke(position: LatLng?, approved: Boolean): SelectedLocation =
            SelectedLocation(
                newId(),
                position = position,
                isApproved = approved,
                updatedAtDate = now()
            )

        private fun newId(): String = UUID.randomUUID().toString()
        private fun now(): TimeEpoch = TimeEpoch.now()
    }
}
