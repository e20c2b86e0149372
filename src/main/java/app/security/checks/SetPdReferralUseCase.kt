package app.security.checks

import app.datastore.PDReferralStore
import taxi.tap30.passenger.datastore.PDReferral

/**
 * Keeps the passenger's refer-a-driver info in its store.
 */
class SetPdReferralUseCase(private val pdReferralStore: PDReferralStore) {
    suspend fun coroutine(referral: PDReferral) {
        pdReferralStore.setPDReferral(referral)
    }
}
