/*
 * Fetches a ride's urgent price from the remote API and pairs the passenger share with the ride
 * id.
 */
package app.passenger.data

import app.remote.UrgentRideRepository
import taxi.tap30.api.UrgentRideApi
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.UrgentRidePrice

class UrgentRideRepositoryImpl(private val urgentRideApi: UrgentRideApi) : UrgentRideRepository {

    override suspend fun getUrgentPriceForRide(rideId: String): UrgentRidePrice {
        // Suspends until the API answers, and any failure propagates to the caller uncaught.
        val data = urgentRideApi.getUrgentRidePrice(rideId)
        val passengerPayment = data.data.passengerShare
        // Only the passenger's share of the urgent price is kept.
        return UrgentRidePrice(RideId(rideId), passengerPayment)
    }
}
