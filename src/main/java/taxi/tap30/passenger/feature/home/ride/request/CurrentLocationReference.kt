/*
 * Function form of the map state; every call reads its current location afresh, without caching.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

class CurrentLocationReference(
    private val receiver: HomeMapState
) : () -> LatLng {

    override fun invoke(): LatLng = receiver.currentLocation()

}
