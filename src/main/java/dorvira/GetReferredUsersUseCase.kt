/*
 * Fetches one page of referred users by passing the page number to ReferralService.
 */
package dorvira

import app.remote.ReferralService
import taxi.tap30.passenger.domain.entity.ReferredUser

class GetReferredUsersUseCase(private val dorviRaRepository: ReferralService) {
    suspend fun execute(page: Int): List<ReferredUser> = dorviRaRepository.getReferredUsers(page)
}
