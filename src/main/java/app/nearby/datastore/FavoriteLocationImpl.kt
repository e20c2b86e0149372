/*
 * Keeps the latest nearby response in a state flow and exposes driver, place and venue views of
 * it. nearbyUpdated replaces the stored response. Each view drops the initial null and passes each
 * response through a collector that casts it back and extracts one field. Because the source is a
 * StateFlow, a new collector gets the latest response at once, and a response equal to the current
 * one is not re-emitted.
 */
package app.nearby.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import nearby.repository.NearbyDriver
import nearby.repository.NearbyPlace
import nearby.repository.NearbyResponseDto
import nearby.repository.NearbyVenue

internal class FavoriteLocationImpl : FavoriteLocationStore {

    /**
     * Starts as null, so no view emits anything until the first nearbyUpdated call.
     */
    private val responses = MutableStateFlow<NearbyResponseDto?>(value = null)

    override fun nearbyDrivers(): Flow<List<NearbyDriver>> {
        return DriversFlow(source = responses.filterNotNull())
    }

    override fun nearbyPlace(): Flow<NearbyPlace> {
        return PlaceFlow(source = responses.filterNotNull())
    }

    override fun nearbyUpdated(nearbyResponseDto: NearbyResponseDto) {
        // A StateFlow conflates values, so a slow collector may see only the newest response.
        responses.value = nearbyResponseDto
    }

    override fun nearbyVenue(): Flow<NearbyVenue?> {
        return VenueFlow(source = responses.filterNotNull())
    }
}

private class DriversFlow(private val source: Flow<NearbyResponseDto>) :
    Flow<List<NearbyDriver>> {
    override suspend fun collect(collector: FlowCollector<List<NearbyDriver>>) {
        source.collect(collector = DriversFlowCollector(collector))
    }

    class DriversFlowCollector<T>(private val collector: FlowCollector<List<NearbyDriver>>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast is needed because the collector is generic in T; its values come from
            // source, which only carries NearbyResponseDto.
            value as NearbyResponseDto

            collector.emit(value = value.drivers)
        }
    }
}

private class PlaceFlow(private val source: Flow<NearbyResponseDto>) :
    Flow<NearbyPlace> {
    override suspend fun collect(collector: FlowCollector<NearbyPlace>) {
        source.collect(collector = PlaceFlowCollector(collector))
    }

    // Responses without a place are skipped.
    class PlaceFlowCollector<T>(private val collector: FlowCollector<NearbyPlace>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            value as NearbyResponseDto

            val place = value.place
            if (place != null) {
                collector.emit(value = place)
                return
            }
        }
    }
}

private class VenueFlow(private val source: Flow<NearbyResponseDto>) :
    Flow<NearbyVenue?> {
    override suspend fun collect(collector: FlowCollector<NearbyVenue?>) {
        source.collect(collector = VenueFlowCollector(collector))
    }

    class VenueFlowCollector<T>(private val collector: FlowCollector<NearbyVenue?>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            value as NearbyResponseDto

            // Unlike the place view, a null venue is still emitted, so collectors can see when a
            // venue is missing.
            collector.emit(value = value.venue)
        }
    }
}
