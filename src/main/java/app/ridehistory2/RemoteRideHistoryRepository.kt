/*
 * Implements the ride history repository over the remote ride API, unwrapping each response's data
 * payload.
 */
package app.ridehistory2

import taxi.tap30.api.RideApi
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.passenger.domain.entity.RideHistory

class RemoteRideHistoryRepository(private val api: RideApi) : RideHistoryRepository {

    override suspend fun getRideHistory(pageSize: Int, page: Int): List<RideHistory> =
        api.getRideHistory(
            pageSize,
            page
        ).data.rides.map { rideHistoryDto -> rideHistoryDto.toRideHistory() }


    /**
     * Returns the raw DTO; GetRideHistoryDetailsUseCase converts it once it has the service title.
     */
    override suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto =
        api.getRideHistoryDetail(rideId).data.ride

}
