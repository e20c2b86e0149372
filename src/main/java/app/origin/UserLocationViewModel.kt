/*
 * Keeps the passenger's current position and a camera target for picking a destination in one
 * immutable State, changed only through applyState. On creation the camera gets a fallback
 * position at once, then a background fetch of the device location starts. A successful fetch sets
 * userLocation and also moves the camera unless updateLocation was called first.
 */
package app.origin

import location2.ConfigStore
import dispatcher.CoroutineDispatcherProvider
import app.ride.observers.RideSource
import app.util.toTap30Location
import app.util3.distance
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLocation
import viewmodel.base.StatefulViewModel

class UserLocationViewModel(
    private val userLocationDataStore: ConfigStore,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<UserLocationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    init {
        // Fallback order: last stored location, then the active ride's origin, then the store's
        // default, so the camera always starts with coordinates.
        applyState {
            copy(
                destinationCamera = UserLocation.DefaultLocation(
                    coordinates = userLocationDataStore.lastLocation()
                        ?: getRideUseCase.ride.value?.origin?.location
                        ?: userLocationDataStore.defaultLocation()
                )
            )
        }
        fetchUserLocation()
    }

    /**
     * Set only by updateLocation; once true, later fixes update userLocation but leave
     * destinationCamera where it is.
     */
    private var userLocationUpdated = false

    private companion object {
        const val MaximumAllowedDestinationDistance = 500f
    }

    fun fetchUserLocation() {
        launch {
            // Null when the location can't be fetched within the timeout
            val currentLocation = withContext(ioDispatcher()) {
                runCatching {
                    // Runs on the IO dispatcher; a timeout or any thrown error becomes null, and
                    // the state is then left unchanged.
                    withTimeout(10000) {
                        userLocationDataStore.getCurrentLocation()
                    }
                }.getOrNull()
            }

            currentLocation?.let {
                // userLocation is always replaced, but destinationCamera keeps its old value if
                // userLocationUpdated is set.
                applyState {
                    copy(
                        userLocation = UserLocation.AvailableLocation(
                            coordinates = currentLocation.toTap30Location()
                        ),
                        destinationCamera = UserLocation.AvailableLocation(
                            coordinates = currentLocation.toTap30Location(),

                        ).takeUnless { userLocationUpdated } ?: destinationCamera
                    )
                }
            }
        }
    }

    data class State(
        val destinationCamera: UserLocation? = null,
        val userLocation: UserLocation? = null
    )

    sealed class UserLocation(open val coordinates: Coordinates) {
        data class DefaultLocation(override val coordinates: Coordinates) : UserLocation(coordinates)
        data class AvailableLocation(override val coordinates: Coordinates) : UserLocation(coordinates)
    }


    fun isSelectedLocationNearUserLocation(location: LatLng): Boolean {
        // With no known userLocation the distance falls back to 500, and 500 < 500 is false, so
        // the result is false.
        val apart = currentState.userLocation?.coordinates?.let {
            it.distance(location.toLocation())
        } ?: MaximumAllowedDestinationDistance
        // Strictly less than, so a distance of 499.9 gives true and exactly 500 gives false.
        return apart < MaximumAllowedDestinationDistance
    }

    fun updateLocation(currentLocation: LatLng) {
        // Only the flag changes; the given coordinates are not stored.
        userLocationUpdated = true
    }
}
