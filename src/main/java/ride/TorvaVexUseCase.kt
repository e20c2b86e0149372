/*
 * Fetches TorvaVex info for an origin and a list of destinations, then writes the returned origin
 * and destinations into the trip route store before passing the result on.
 */
package ride

import app.common.PostExecutionThread
import app.common.SingleUseCase
import app.common.UseCaseExecutor
import app.queries.TripRouteDataStore
import app.remote.RideService
import io.reactivex.Single
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.OldTorvaVex

class TorvaVexUseCase(
    useCaseExecutor: UseCaseExecutor, postExecutionThread: PostExecutionThread, val rideRepository: RideService,
    val tripRouteDataStore: TripRouteDataStore
) : SingleUseCase<OldTorvaVex, Pair<Coordinates, List<Coordinates>>>(useCaseExecutor, postExecutionThread) {

    /**
     * A null params pair throws before any request is made.
     */
    override fun interact(params: Pair<Coordinates, List<Coordinates>>?): Single<OldTorvaVex> = rideRepository
        .getTorvaVexInfo(params!!.first, params.second)
        .flatMap { preview ->
            tripRouteDataStore.apply {
                changeOrigin(preview.origin)
                // Clearing first leaves the store holding exactly the returned destinations, in
                // order, instead of appending them to old ones.
                clearDestinations()
                preview.destinations.forEach { addDestination(it) }
            }
            Single.just(preview)
        }

}
