/*
 * Requests a ride through the API after stamping the request with the last stored location, maps
 * the reply's ride to a Ride, and keeps the request as active until clearRideRequest runs.
 * ConfigStore is resolved lazily from Koin on first access.
 */
package app.di2

import app.mapper.toRide
import location2.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import riderequest.RideRequestApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class CoroutineRideRequestRepository(private val rideRequestApi: RideRequestApi) : RideRequestRepository,
    KoinComponent {

    private val lazyRideLocalSource: Lazy<ConfigStore> = inject()
    private val rideLocalSource get() = lazyRideLocalSource.value

    override var activeRideRequest: TokenizedRequestRideRequestDto? = null
        private set

    override fun clearRideRequest() {
        activeRideRequest = null
    }

    override suspend fun requestRide(dto: TokenizedRequestRideRequestDto): Ride {
        val lastLocation = rideLocalSource.lastLocation()
        // The caller's dto, without the added location, becomes the active request, and only after
        // the call and mapping succeed; a thrown error leaves the previous value.
        return dto.copy(currentLocation = lastLocation)
            .let { rideRequestApi.requestRide(it) }
            .data.ride
            .toRide()
            .also { activeRideRequest = dto }
    }
}
