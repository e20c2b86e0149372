/*
 * Runs the ride-status fetch as a single coroutine use case through the given executor and
 * post-execution thread.
 */
package app.pricing2

import app.common.PostExecutionThread
import app.common.UseCaseExecutor
import app.coroutine.CoroutineSingleUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class RideStatusWrapperUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val getRideStatus: GetRideStatus
) : CoroutineSingleUseCase<Pair<Ride?, RideExtraInfo?>, Int>(
    useCaseExecutor,
    postExecutionThread
) {
    /**
     * Each run calls getRideStatus with Unit and returns its ride and extra info as they come, and
     * either one may be null.
     */
    override suspend fun coroutine(input: Int): Pair<Ride?, RideExtraInfo?> {
        return getRideStatus.coroutine(Unit)
    }
}
