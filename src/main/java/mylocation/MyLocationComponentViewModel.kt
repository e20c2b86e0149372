/*
 * Tracks the device location for a map "my location" control and decides when its find-my-location
 * button should show. getMyLocation reads a position from ConfigStore off the main thread and
 * moves currentLocation through Loading to Success or Failure. Permission and GPS callbacks update
 * the repository's GPS flag and then start a cached-location fetch. LiveData fields carry the
 * permission state, GPS-change pings and location-settings status to the UI, apart from the view
 * state.
 */
package mylocation

import androidx.lifecycle.MutableLiveData
import appconfig.AppConfigDataStore
import com.google.android.gms.common.api.Status
import com.zalrerex.cartographer.LatLng
import dispatcher.CoroutineDispatcherProvider
import app.util3.distanceTo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import location2.ConfigStore
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.core.framework.mylocationcomponent.MyLocationPermissionState
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn
import viewmodel.base.StatefulViewModel

/**
 * calculateDistanceOf defaults to LatLng.distanceTo and is the only distance source behind
 * calculateDistance and isMovedSignificantly.
 */
class MyLocationComponentViewModel(
    private val locationRepository: ConfigStore,
    private val appConfigDataStore: AppConfigDataStore,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val calculateDistanceOf: (LatLng, LatLng) -> Float = { l1, l2 -> l1.distanceTo(l2) },
) : StatefulViewModel<MyLocationComponentViewModel.MyLocationComponentViewState>(
    MyLocationComponentViewState(),
    coroutineDispatcherProvider
) {

    fun componentCreated(isFragmentViewCreated: Boolean = true) {
        if (isFragmentViewCreated)
            getMyLocation(true)
    }

    val locationPermissionLiveData = MutableLiveData<MyLocationPermissionState>()

    fun getLocationPermission() {
        locationPermissionLiveData.value = MyLocationPermissionState.REQUIRED
    }

    internal val onGpsStatusChangedLiveData = MutableLiveData<Unit>()

    val locationSettingsStatusUpdate = MutableLiveData<Status>()

    fun calculateDistance(onDist: LatLng, targetDist: LatLng) = calculateDistanceOf(onDist, targetDist)

    // Needs currentLocation to hold data, or the !! throws. A distance of exactly 5 returns false
    // and 5.1 returns true.
    fun isMovedSignificantly(cameraPosition: LatLng): Boolean {
        return calculateDistance(
            cameraPosition,
            currentState.currentLocation.data!!
        ) > 5
    }

    fun isGpsEnabled() = locationRepository.isGpsEnabled()
    fun isRideRequestRedesignOn() = isRideRequestRedesignOn(appConfigDataStore.currentAppConfig)

    fun getMyLocation(useCachedLocation: Boolean) {
        launch {
            // A call made while a fetch is still Loading returns at once, so repeated requests do
            // not start another lookup.
            if (currentState.currentLocation is Loading) return@launch
            applyState {
                copy(
                    currentLocation = Loading
                )
            }

            runCatching {
                // A lookup slower than 10,000 ms throws from withTimeout, runCatching catches it
                // and the state becomes Failure instead of staying Loading.
                withTimeout(10_000) {
                    withContext(ioDispatcher()) {
                        // The cached lookup already yields coordinates; a fresh fix is converted from its location
                        if (useCachedLocation) {
                            locationRepository.getCurrentOrCachedLocation()
                        } else {
                            val location = locationRepository.getCurrentLocation()
                            Coordinates(location.latitude, location.longitude)
                        }
                    }
                }
            }
                .onSuccess { coordinate ->
                    applyState {
                        copy(currentLocation = Success(LatLng(coordinate.latitude, coordinate.longitude)))
                    }
                }
                .onFailure { error ->
                    applyState {
                        copy(
                            currentLocation = Failure(error)
                        )
                    }
                    error.printStackTrace()
                }
        }
    }

    fun locationPermissionGranted() {
        locationRepository.updateGpsEnabled(true)

        locationPermissionLiveData.value = MyLocationPermissionState.GRANTED

        // onGpsStatusChanged (when GPS is on) and componentCreated below both request a cached
        // location. The Loading guard in getMyLocation can drop the second request.
        onGpsStatusChanged()

        componentCreated()
    }

    fun onGpsStatusChanged() {
        // Copies the repository's current GPS reading back into its stored flag before listeners
        // are pinged.
        locationRepository.updateGpsEnabled(isGpsEnabled())
        onGpsStatusChangedLiveData.value = Unit
        if (isGpsEnabled()) updateMyLocation()
    }

    fun onMapMovement(location: LatLng) {
        applyState {
            val currentLocation = currentState.currentLocation
            // The || checks run left to right, so isMovedSignificantly and its !! are only reached
            // when location data exists. With Idle the button is always visible.
            val isFindMyLocationVisible =
                currentLocation == Idle || currentLocation.data == null || isMovedSignificantly(location)
            currentState.copy(
                findMyLocationVisibility = Success(isFindMyLocationVisible)
            )
        }
    }

    // The outer launch only schedules getMyLocation, which starts its own coroutine.
    fun updateMyLocation() = launch { getMyLocation(true) }

    // After this reset, onMapMovement shows the button until a new location arrives.
    fun viewDestroyed() {
        applyState {
            copy(
                currentLocation = Idle
            )
        }
    }

    fun getLocationSettingsStatusUpdate() = launch {
        runCatching {
            withContext(ioDispatcher()) {
                locationRepository.getLocationSettingsResultStatus()
            }
        }
            .onSuccess {
                // Failures are only printed, so the LiveData keeps its previous value.
                locationSettingsStatusUpdate.value = it
            }
            .onFailure {
                it.printStackTrace()
            }
    }

    // Both fields start as Idle, which onMapMovement treats as "show the button".
    data class MyLocationComponentViewState(
        val currentLocation: Resource<LatLng> = Idle,
        val findMyLocationVisibility: Resource<Boolean> = Idle,
    )

    companion object
}
