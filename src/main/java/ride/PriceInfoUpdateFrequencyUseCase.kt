/*
 * Exposes the price-info update frequency from the ride service as a Single, run through the
 * shared use-case executor and post-execution thread; the input is ignored.
 */
package ride

import app.common.PostExecutionThread
import app.common.SingleUseCase
import app.common.UseCaseExecutor
import app.remote.RideService
import io.reactivex.Single

class PriceInfoUpdateFrequencyUseCase(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    val rideRepository: RideService
) : SingleUseCase<Int, Void>(useCaseExecutor, postExecutionThread) {
    override fun interact(v: Void?): Single<Int> = rideRepository.getPriceInfoUpdateFrequency()
}
