package app.pricing2

import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Use case to update ride waiting time.
 * Calls [RideService.updateRideWaitingTime] to change a ride waiting
 * time. After that this use case calls [getRideStatus] to refresh the current ride.
 */
class UpdateRideWaitingTime(
    private val rideRepository: RideService,
    private val getRideStatus: GetRideStatus
) {
    /**
     * See [RideService.updateRideWaitingTime] for reference.
     */
    suspend fun execute(rideId: RideId, waitingTime: Int) {
        // The ride is refreshed only after the update call returns; if the update throws, the
        // refresh never runs and the exception reaches the caller.
        rideRepository.updateRideWaitingTime(rideId.id, waitingTime)
        getRideStatus.coroutine(Unit).first
    }
}
