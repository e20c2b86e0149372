/*
 * Stores a ride id and image URL in the bitmap store only when the pair differs from the last one
 * stored, returning whether anything changed.
 */
package app.notification2

import taxi.tap30.passenger.domain.entity.RideId

class RideImageUpdater(
    private val profileBitmapDataStore: ProfileBitmapTarget
) {
    fun execute(rideId: RideId, url: String): Boolean {
        return when {
            profileBitmapDataStore.lastRideId == rideId &&
                profileBitmapDataStore.lastImageUrl == url -> false

            else -> {
                profileBitmapDataStore.updateRideId(rideId)
                profileBitmapDataStore.updateImageUrl(url)
                true
            }
        }
    }
}
