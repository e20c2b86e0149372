package riderequest

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * The ride request the passenger has made and is waiting on.
 */
interface GetActiveRideRequestUseCase {
    fun getActiveRideRequest(): TokenizedRequestRideRequestDto
}
