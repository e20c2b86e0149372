/*
 * Loads nearby data each time the map camera settles, using the job, dispatcher and
 * nearbyResponseDto from AbstractNearbyViewModel. A target equal to the last fetched location is
 * skipped. Otherwise the running request is cancelled and a new one runs on the IO dispatcher.
 * Both location fields are set only after a fetch succeeds, so a failed target can be requested
 * again.
 */
package carLocation

import app.model.CameraTarget
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import app.map.DistanceCalculator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import nearby.repository.NearbyResponseDto
import app.nearby.NearbyDataSource
import app.nearby.api.AbstractNearbyViewModel

class MapNearbyLocationsViewModel(
    searchMapNearby: NearbyDataSource,
    private val getLocationsDistance: DistanceCalculator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : AbstractNearbyViewModel(
    searchMapNearby,
    coroutineDispatcherProvider
) {

    private var lastRequestedLocation: LatLng? = null
    private var lastNearbyLocation: LatLng? = null

    override fun cameraIdledTo(cameraTarget: CameraTarget) {
        loadNearby(cameraTarget)
    }


    private fun loadNearby(
        cameraTarget: CameraTarget
    ) {
        // LatLng equality means an idle at the identical point does not fetch again.
        if (lastRequestedLocation == cameraTarget.location) return
        currentApiJob?.cancel()
        currentApiJob = launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // The response is delivered no sooner than strMinimumDelay after the request starts.
                    val nearby =
                        flow { emit(searchMapNearby.execute(cameraTarget)) }
                            .combine(
                                flow {
                                    // combine emits only once both flows have emitted, and first
                                    // takes that single value; a 120 ms fetch is released at 300
                                    // ms, a 500 ms fetch at 500 ms.
                                    delay(strMinimumDelay); emit(
                                    Unit
                                )
                                }) { value, _ -> value }
                            .first()
                    lastRequestedLocation = cameraTarget.location
                    // filterByDistance must run before lastNearbyLocation is replaced, because it
                    // compares against the previous published location.
                    nearbyResponseDto.value = filterByDistance(nearby, cameraTarget.location)
                    lastNearbyLocation = cameraTarget.location
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    // Close to the previous nearby location, the response is passed on without its last field.
    private fun filterByDistance(dto: NearbyResponseDto, location: LatLng): NearbyResponseDto {
        // With no earlier response, the first result passes unchanged.
        lastNearbyLocation ?: return dto
        val locationsDistance = getLocationsDistance.execute(location, lastNearbyLocation!!)
        // A distance of 80 clears nearestStreet, 150 keeps it, and exactly 100 counts as close.
        return if (locationsDistance > stable) dto else dto.copy(nearestStreet = null)
    }

    companion object {
        /**
         * Compared with the DistanceCalculator result in the calculator's own unit.
         */
        private const val stable = 100F
        const val strMinimumDelay = 300L
    }
}
