package app.ridehistory2

import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.passenger.domain.entity.RideHistory

/**
 * The passenger's past rides, a page at a time, and one ride's details.
 */
interface RideHistoryRepository {
    suspend fun getRideHistory(pageSize: Int, page: Int): List<RideHistory>

    suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto
}
