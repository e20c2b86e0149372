/*
 * Fetches Galla Ro option price previews from RideService for the latest requested ride settings.
 * refreshPreviewPrice pushes parameters into a shared flow, and previewedPriceResult turns that
 * flow into results. It waits for one second of quiet and drops any call still running when newer
 * parameters arrive.
 */
package app.pricing2

import app.remote.RideService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import taxi.tap30.passenger.domain.entity.GallaRoOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideId

class GallaRoOptionsPricePreviewUseCase(private val rideRepository: RideService) {

    private val previewRequests =
        MutableSharedFlow<RequestParam>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    data class RequestParam(
        val rideId: RideId,
        val destinations: List<Place>,
        val hasReturn:Boolean,
        val waitingTime: Int
    )

    fun previewedPriceResult(): Flow<Result<GallaRoOptionsPricePreview>> {
        return previewRequests
            .debounce(1000)
            .mapLatest { request ->
                runCatching {
                    rideRepository.getGallaRoOptionsPricePreview(
                        request.rideId.id,
                        request.destinations,
                        request.hasReturn,
                        request.waitingTime,
                    )
                }
            }
    }

    fun refreshPreviewPrice(
        rideId: RideId,
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int
    ) {
        // tryEmit on this replay-one, drop-oldest flow always succeeds, and a collector that
        // starts later still receives the last parameters.
        previewRequests.tryEmit(
            RequestParam(rideId, destinations, hasReturn, waitingTime)
        )
    }
}
