/*
 * Fetches the passenger referral info from the referral service and, before returning it, stores a
 * converted model through the referral data store use case. Each fetch therefore also refreshes
 * the stored copy, and a failure in either step throws instead of returning.
 */
package app.security.checks

import app.mapper2.toPassengerDriverDataStoreModel
import app.referral.GetPassengerReferralInfoUseCase
import app.remote.ReferralService
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

class SyncPassengerReferralUseCase(
    private val dorviRaRepository: ReferralService,
    private val setPDReferralDataStore: SetPdReferralUseCase
) :
    GetPassengerReferralInfoUseCase {

    override suspend fun execute(): PassengerReferralInfo {
        return dorviRaRepository.getPassengerReferralInfo().also { referralInfo ->
            setPDReferralDataStore.coroutine(referralInfo.toPassengerDriverDataStoreModel())
        }
    }

}
