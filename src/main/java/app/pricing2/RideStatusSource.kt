package app.pricing2

import app.ride.observers.RideStatusFetcher
import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatusV22

class RideStatusSource(val rideRepository: RideService) : RideStatusFetcher {
    override suspend fun execute(rideId: String): RideStatusV22 {
        // Wraps the raw string in a RideId before asking the ride service for the status.
        return rideRepository.getRideV22(RideId(rideId))
    }
}
