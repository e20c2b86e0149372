/*
 * Exposes the repository's current active ride request, which may be null, through the
 * active-ride-request use case interface.
 */
package app.pricing2

import app.di2.RideRequestRepository
import riderequest.GetActiveRideRequestUseCase
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class ActiveRideRequestProvider(private val rideRequestRepository: RideRequestRepository) :
    GetActiveRideRequestUseCase {

    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? {
        return rideRequestRepository.activeRideRequest
    }
}
