/*
 * Turns nearby-search responses into view state. The init block starts a collector on the IO
 * dispatcher that watches nearbyResponseDto, so any code that sets that flow's value drives the
 * state. Null responses are skipped. When the entrance feature flag is off, venue entrances are
 * emptied before the response is copied into NearbyViewState. Subclasses supply cameraIdledTo.
 */
package app.nearby.api

import viewmodel.base.StatefulViewModel
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import app.features.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.CameraTarget
import nearby.repository.NearbyDriver
import nearby.repository.NearbyResponseDto
import nearby.repository.NearbyVenue
import app.nearby.NearbyDataSource

abstract class AbstractNearbyViewModel constructor(
    val searchMapNearby: NearbyDataSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<AbstractNearbyViewModel.NearbyViewState>(
    NearbyViewState(), coroutineDispatcherProvider
) {

    var currentApiJob: Job? = null

    /**
     * Starts as null, which the collector filters out, so the state keeps its defaults until a
     * first response is set; as a StateFlow, setting a value equal to the current one emits
     * nothing.
     */
    val nearbyResponseDto: MutableStateFlow<NearbyResponseDto?> = MutableStateFlow(null)

    init {
        observeMapLocations()
    }

    /**
     * Runs from init, so collection begins as soon as the view model is constructed.
     */
    fun observeMapLocations() {
        launch {
            withContext(ioDispatcher()) {

                // Only the most recent response is handled
                nearbyResponseDto
                    .transformLatest { emitAll(flowOf(it)) }
                    .filterNotNull()
                    .collect {
                        // Declared var so the flag branch can swap in a copy without touching the
                        // emitted object.
                        var nearbyResponse = it
                        // With the entrance flag off, venue entrances are cleared before the state
                        // sees them; the drivers are kept as they are.
                        if (!FeatureFlags.entrance.enabled) {
                            nearbyResponse = nearbyResponse.copy(
                                venue = nearbyResponse.venue?.copy(
                                    entrances = emptyList()
                                )
                            )
                        }
                        // Each response overwrites venue, drivers, address and nearest street,
                        // even with nulls, and switches the search text to CURRENT_ADDRESS.
                        applyState {
                            currentState.copy(
                                venue = nearbyResponse.venue,
                                drivers = nearbyResponse.drivers,
                                searchTextState = SearchTextState.CURRENT_ADDRESS,
                                address = nearbyResponse.place?.shortAddress,
                                nearestStreet = nearbyResponse.nearestStreet?.latLng()
                            )
                        }
                    }
            }
        }
    }

    /**
     * Before any response arrives there is no venue, the driver list is empty and the search text
     * shows PLACE_HOLDER.
     */
    data class NearbyViewState(
        val venue: NearbyVenue? = null,
        val drivers: List<NearbyDriver> = emptyList(),
        val address: String? = null,
        val searchTextState: SearchTextState = SearchTextState.PLACE_HOLDER,
        val nearestStreet: LatLng? = null
    )

    /**
     * Nothing in this class calls it; each subclass decides how to react.
     */
    abstract fun cameraIdledTo(currentLocation: CameraTarget)

}
