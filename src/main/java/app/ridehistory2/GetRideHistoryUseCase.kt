/*
 * Fetches one page of ride history, always asking for ten rides per page.
 */
package app.ridehistory2

import taxi.tap30.passenger.domain.entity.RideHistory

class GetRideHistoryUseCase constructor(private val rideHistoryRepository: RideHistoryRepository) {
    suspend fun get(page: Int): List<RideHistory> = rideHistoryRepository.getRideHistory(10, page)
}
