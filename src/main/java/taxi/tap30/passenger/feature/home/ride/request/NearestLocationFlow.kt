/*
 * Cold flow: each collect starts a fresh collection of the source, passing every list through
 * NearestLocationCollector before it reaches the caller.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

class NearestLocationFlow(
    private val source: Flow<List<SuggestedLocation>>,
    private val screen: RideRequestScreen
) : Flow<LatLng?> {

    override suspend fun collect(collector: FlowCollector<LatLng?>) =
        source.collect(NearestLocationCollector(collector, screen))

}
