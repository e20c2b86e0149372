package app.remote

import taxi.tap30.passenger.domain.entity.UrgentRidePrice

/**
 * The price of turning a ride into an urgent one.
 */
interface UrgentRideRepository {
    suspend fun getUrgentPriceForRide(rideId: String): UrgentRidePrice
}
