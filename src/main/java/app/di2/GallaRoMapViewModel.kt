/*
 * Holds map-screen state for a ride. onCreate starts three coroutine observers and one synchronous
 * icon lookup. Ride extra info and ride updates are collected on the IO dispatcher and folded into
 * the immutable State through applyState. Map config updates go to a separate LiveData instead of
 * State.
 */
package app.di2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dispatcher.CoroutineDispatcherProvider
import app.pricing2.TorvaVexConfigResolver
import app.remote.AppConfigService
import resource.Resource
import app.ride.observers.RideExtraInfoSource
import app.ride.observers.RideSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import viewmodel.base.StatefulViewModel

class GallaRoMapViewModel(
    private val getRideExtraInfoUseCase: RideExtraInfoSource,
    private val appRepository: AppConfigService,
    private val getRideConfig: TorvaVexConfigResolver,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<GallaRoMapViewModel.State>(State(), coroutineDispatcherProvider) {
    /**
     * Written only from listenToMapConfigChanges, switched to the UI dispatcher because
     * LiveData.value may only be set on the main thread.
     */
    private val mapConfigState = MutableLiveData<MapConfig>()

    data class State(
        val rideExtraInfo: RideExtraInfo? = null,
        val activeRide: Resource<Ride> = Resource.Idle,
        val driverMapMarkerUrl: Resource<String> = Resource.Idle,
    )

    val mapConfigChangesLiveData: LiveData<MapConfig> = mapConfigState

    override fun onCreate() {
        super.onCreate()
        observeRideExtraInfo()
        listenToMapConfigChanges()
        observeRideStatus()
        loadMapCarIcon()
    }

    fun loadMapCarIcon() {
        // Reads the ride's current value once. With no ride at that moment, driverMapMarkerUrl
        // stays Idle until this method is called again.
        getRideUseCase.getRide().value?.let { ride ->
            applyState { copy(driverMapMarkerUrl = Resource.Success(getRideConfig.get(ride).mapCarIconUrl)) }
        }
    }

    fun listenToMapConfigChanges() {
        launch {
            // Any exception from the flow or collector is caught here, so a failure ends
            // map-config collection without failing the launched coroutine.
            runCatching {
                withContext(ioDispatcher()) {
                    appRepository.getMapConfigFlow()
                        .collect { mapConfig ->
                            withContext(uiDispatcher()) {
                                mapConfigState.value = mapConfig
                            }
                        }
                }
            }
        }
    }

    fun observeRideExtraInfo() {
        launch {
            runCatching {
                withContext(ioDispatcher()) {
                    getRideExtraInfoUseCase.getRideExtraInfo().collect { rideExtraInfo ->
                        applyState { copy(rideExtraInfo = rideExtraInfo) }
                    }
                }
            }
        }
    }

    fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Publishes the current ride right away, before collection starts.
                getRideUseCase.getRide().value?.let { ride ->
                    applyState { copy(activeRide = Resource.Success(ride)) }
                }
                getRideUseCase.getRide().collect { ride ->
                    ride?.let {
                        applyState { copy(activeRide = Resource.Success(it)) }
                    }
                }
            }
        }
    }

}
