/*
 * Converts a map-library LatLng into domain Coordinates, keeping latitude and longitude unchanged.
 */
package taxi.tap30.passenger.domain.entity

import com.zalrerex.cartographer.LatLng

internal fun LatLng.toLatLng() = Coordinates(latitude, longitude)
