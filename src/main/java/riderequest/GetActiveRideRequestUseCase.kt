package riderequest

import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/** The ride request the passenger has made and that is still active. */
interface GetActiveRideRequestUseCase {
    fun getActiveRideRequest(): TokenizedRequestRideRequestDto?
}
