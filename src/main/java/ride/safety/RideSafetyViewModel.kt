/*
 * Loads the data a ride safety screen shows when the view model is created, and publishes it as
 * one immutable State. onCreate reads the passenger profile, the SOS data and the call center
 * number one after another, taking one value from each. Each read is wrapped on its own as Success
 * or Failure, so one failed read does not stop the others. The ride is taken from the ride
 * source's current value. All four results are then written into the state in a single copy.
 */
package ride.safety

import app.callcenter.ApiClient
import dispatcher.CoroutineDispatcherProvider
import app.datamodel.ProfileReader
import app.model.PhoneNumber
import resource.Failure
import resource.Idle
import resource.Resource
import resource.Success
import app.ride.observers.RideSource
import app.sos.SosDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SosData
import viewmodel.base.StatefulViewModel

internal class RideSafetyViewModel(
    private val phoneNumberDataStore: ApiClient,
    private val sosDataSore: SosDataStore,
    private val getRideUseCase: RideSource,
    private val profileDataStore: ProfileReader,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<RideSafetyViewModel.State>(
    State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    override fun onCreate() {
        super.onCreate()
        launch {
            // Any error outside the individual lookups is swallowed and the state is left unchanged.
            runCatching {
                val profile = runCatching { profileDataStore.profileStream().first() }
                    .onFailure { it.printStackTrace() }
                    .fold(onSuccess = { Success(it) }, onFailure = { Failure(it, it.message) })

                val sosData = runCatching { sosDataSore.observeSosData().first() }
                    .onFailure { it.printStackTrace() }
                    .fold(
                        onSuccess = { Success(it) },
                        onFailure = { Failure(it, it.message) }
                    )

                // The !! turns a null number into an exception, so a null result becomes a Failure
                // rather than a Success holding null.
                val callCenterPhoneNumber = runCatching { phoneNumberDataStore.getNumber()!! }
                    .onFailure { it.printStackTrace() }
                    .fold(
                        onSuccess = { Success(it) },
                        onFailure = { Failure(it, it.message) }
                    )

                // Reads the ride source's current value without waiting; when no ride is held yet
                // the field becomes Idle, not Failure.
                val rideState = getRideUseCase.getRide().value?.let(::Success) ?: Idle

                applyState {
                    currentState.copy(
                        sosData = sosData,
                        callCenterPhoneNumber = callCenterPhoneNumber,
                        ride = rideState,
                        profile = profile
                    )
                }
            }
        }
    }

    /**
     * Every field starts as Idle and keeps that value until the load in onCreate reaches
     * applyState.
     */
    data class State(
        val sosData: Resource<SosData> = Idle,
        val callCenterPhoneNumber: Resource<PhoneNumber> = Idle,
        val ride: Resource<Ride> = Idle,
        val profile: Resource<Profile> = Idle
    )
}
