/*
 * Maps each suggestion list to the location of its first entry that is not pre-selected, as a
 * LatLng.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

class NearestLocationCollector(
    private val collector: FlowCollector<LatLng?>,
    private val screen: RideRequestScreen
) : FlowCollector<List<SuggestedLocation>> {

    /**
     * Null is emitted when nothing matches, so each list still yields exactly one value.
     */
    override suspend fun emit(value: List<SuggestedLocation>) =
        collector.emit(screen.findFirstNotPreSelected(value)?.location?.toLatLng())

}
