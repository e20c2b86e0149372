/*
 * Implements the ride status fetcher by asking the ride service for the V22 status of the given
 * ride id.
 */
package app.pricing2

import app.ride.observers.RideStatusFetcher
import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RideStatusV22

class RideStatusSource(val rideRepository: RideService) : RideStatusFetcher {
    override suspend fun execute(rideId: String): RideStatusV22 {
        return rideRepository.getRideV22(rideId)
    }
}
