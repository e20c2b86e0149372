/*
 * Returns the user's last known coordinates, taken from the shared-preference copy when asked and
 * otherwise from the live location cache.
 */
package app.pricing2

import app.map.LocationCache
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Use case for getting users last location
 *
 */
class GetLastLocation(
    private val locationProvider: LocationCache,
) {

    suspend fun execute(fromSharedPref: Boolean): Coordinates {
        return if (fromSharedPref) {
            locationProvider.lastLocationFromSharedPref()
        } else {
            // When the cache holds no location, the shared-preference copy is returned instead.
            locationProvider.lastLocation()?.let {
                Coordinates(it.latitude, it.longitude)
            } ?: run {
                return locationProvider.lastLocationFromSharedPref()
            }
        }
    }

}
