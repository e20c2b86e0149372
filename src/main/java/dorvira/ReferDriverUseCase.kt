/*
 * Forwards a trip and referral code to ReferralService.referDriver, returning no value.
 */
package dorvira

import app.remote.ReferralService

class ReferDriverUseCase(private val dorviRaRepository: ReferralService) {
    suspend fun referDriver(trip: String, referralCode: String) {
        dorviRaRepository.referDriver(trip, referralCode)
    }
}
