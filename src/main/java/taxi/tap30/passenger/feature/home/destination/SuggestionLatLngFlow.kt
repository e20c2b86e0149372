/*
 * Cold flow whose collect passes the upstream list flow through a SuggestionLatLngCollector, so
 * each upstream list becomes one nullable LatLng.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.SuggestedLocation

/**
 * Maps suggestion location list to its LatLng.
 */
class SuggestionLatLngFlow(
    private val upstream: Flow<List<SuggestedLocation>>,
    private val screen: SelectNewDestinationScreen
) : Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) {
        // The upstream is collected once per collect call and is never shared between collectors.
        upstream.collect(SuggestionLatLngCollector(collector, screen))
    }
}
