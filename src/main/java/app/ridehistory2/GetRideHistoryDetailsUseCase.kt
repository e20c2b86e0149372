/*
 * Fetches one ride's detail by id and converts it to the domain entity, taking the title from the
 * cached config's service categories by the ride's service key.
 */
package app.ridehistory2

import app.torvavex.TorvaVexConfigDataStore
import taxi.tap30.passenger.domain.entity.RideHistoryDetail

class GetRideHistoryDetailsUseCase(
    private val rideHistoryRepository: RideHistoryRepository,
    private val torvaVexConfigDataStore: TorvaVexConfigDataStore,
) {
    suspend fun execute(
        rideId: String,
    ): RideHistoryDetail = rideHistoryRepository.run {
        val rideHistoryDetailDto = getRideHistoryDetail(rideId)
        val serviceCategoryUiStateBindings =
            torvaVexConfigDataStore.config!!.serviceCategories
        rideHistoryDetailDto.toRideHistoryDetail(
            serviceTitle = serviceCategoryUiStateBindings[rideHistoryDetailDto.serviceKey]!!.title
        )
    }
}
