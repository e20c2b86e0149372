/*
 * Turns requests for the current location into a Place state that moves from Idle to Loading to
 * Success or Failure. Callers write to a nullable Boolean StateFlow. After onCreate, a coroutine
 * pipeline maps each request in turn to coordinates (with a ten-second timeout), then to an
 * address lookup, then to a state. A second coroutine mirrors GPS status into LiveData. When GPS
 * turns on, it also fires one request that was armed earlier.
 */
package location.mapmove

import androidx.lifecycle.MutableLiveData
import location2.ConfigStore
import dispatcher.CoroutineDispatcherProvider
import resource.Resource
import architecture.StatefulViewModelBase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class CurrentLocationProviderViewModel(
    private val locationRepository: ConfigStore,
    private val getLocationAddress: GetLocationAddressUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModelBase<Resource<Place>>(Resource.Idle, coroutineDispatcherProvider) {
    companion object
    /**
     * Null means no pending request and is dropped by filterNotNull. A StateFlow does not re-emit
     * an equal value, so setting true again only starts a new lookup once clearLocationRequest has
     * reset the value to null.
     */
    private val locationRequests = MutableStateFlow<Boolean?>(null)

    val gpsEnabledLiveData = MutableLiveData<Boolean>()

    fun getCurrentLocation() {
        locationRequests.value = true
    }
    /**
     * Armed by getCurrentLocationWhenGpsUpdated and consumed by the first GPS-enabled emission in
     * the second collector.
     */
    private var shouldGetCurrentLocationOnGpsUpdate = false

    fun getCurrentLocationWhenGpsUpdated() {
        shouldGetCurrentLocationOnGpsUpdate = true
    }

    private fun clearLocationRequest() {
        locationRequests.value = null
    }

    /**
     * Lets a failure from any stage pass through the later stages unchanged until the collector
     * turns it into a Failure state.
     */
    sealed class Result<out T> {
        data class Success<T>(val data: T) : Result<T>()
        data class Failed(val throwable: Throwable) : Result<Nothing>()
    }

    /**
     * Marks a stop request. Unlike other failures, it leaves locationRequests at false instead of
     * clearing it.
     */
    class LocationUnavailableException : Exception()

    override fun onCreate() {
        super.onCreate()
        setUpGpsAndAddressFlow()
    }
    @ExperimentalCoroutinesApi
    private fun setUpGpsAndAddressFlow() {
        launch {
            withContext(ioDispatcher()) {
                locationRequests
                    .filterNotNull()
                    .onEach {
                        // Runs for every non-null value, including false from
                        // stopGettingCurrentLocation, so a stop also shows Loading briefly before
                        // its Failure.
                        applyState { Resource.Loading }
                    }
                    .mapLatest { shouldGetCurrentLocation ->
                        if (shouldGetCurrentLocation == false) {
                            Result.Failed(LocationUnavailableException())
                        } else {
                            Result.Success(shouldGetCurrentLocation)
                        }
                    }

                    .mapLatest {
                        when (it) {
                            is Result.Failed -> it
                            is Result.Success -> {
                                try {
                                    // Time limit in milliseconds. A timeout throws inside the
                                    // block and is caught below as a Failed result.
                                    withTimeout(10000) {
                                        val subscriberCoordinates =
                                            locationRepository.getCurrentOrCachedLocation()
                                        Result.Success(
                                            Coordinates(
                                                latitude = subscriberCoordinates.latitude,
                                                longitude = subscriberCoordinates.longitude
                                            )
                                        )
                                    }
                                } catch (t: Throwable) {
                                    Result.Failed(t)
                                }
                            }
                        }
                    }
                    .mapLatest {
                        when (it) {
                            is Result.Failed -> it
                            is Result.Success -> {
                                try {
                                    Result.Success(getLocationAddress.execute(it.data))
                                } catch (t: Throwable) {
                                    Result.Failed(t)
                                }
                            }
                        }
                    }

                    .collect {
                        when (it) {
                            is Result.Failed -> {
                                applyState { Resource.Failure(it.throwable) }
                                // Clearing after a real error lets a later true emit again. After
                                // a stop, the value is already false, so a later true emits
                                // anyway.
                                if (it.throwable !is LocationUnavailableException) {
                                    clearLocationRequest()
                                }
                            }
                            is Result.Success -> {
                                applyState { Resource.Success(it.data) }
                                clearLocationRequest()
                            }
                        }
                    }
            }
        }
        launch {
            locationRepository.isGpsEnabledFlow().collect {
                gpsEnabledLiveData.postValue(it)
                // Only enabled emissions consume the flag. While GPS reports disabled, an armed
                // request stays armed.
                if (it) {
                    if (shouldGetCurrentLocationOnGpsUpdate) {
                        getCurrentLocation()
                    }
                    shouldGetCurrentLocationOnGpsUpdate = false
                }
            }
        }
    }

    fun isGpsEnabled(): Boolean {
        return locationRepository.isGpsEnabled()
    }

    /**
     * Replaces any pending true, so the pipeline ends in a Failure holding
     * LocationUnavailableException.
     */
    fun stopGettingCurrentLocation() {
        locationRequests.value = false
    }
}
