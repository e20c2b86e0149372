package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Function reference to the map state's current location.
 */
class CurrentLocationReference(
    private val state: HomeMapState
) : () -> LatLng {
    /**
     * Reads the location on every call, never caching it, so callers always see the map's present
     * position.
     */
    override fun invoke(): LatLng = state.currentLocation()
}
