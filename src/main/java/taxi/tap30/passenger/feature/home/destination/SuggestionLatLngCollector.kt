/*
 * Wraps a collector so that each emitted list of suggested locations becomes the single LatLng
 * that the screen's findSuggestionLocation picks, which is then forwarded downstream.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Collector that maps suggestion location list to its LatLng.
 */
class SuggestionLatLngCollector(
    private val collector: FlowCollector<LatLng?>,
    private val screen: SelectNewDestinationScreen
) : FlowCollector<List<SuggestedLocation>> {
    override suspend fun emit(locations: List<SuggestedLocation>) {
        // Null is emitted when no location is picked or it has no location, so every upstream list
        // yields exactly one emission.
        collector.emit(
            screen.findSuggestionLocation(locations)?.location?.toLatLng()
        )
    }
}
