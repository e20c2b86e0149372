/*
 * Use case that stores a PDReferral by passing it to PDReferralStore.setPDReferral from
 * AsyncUseCase's coroutine hook.
 */
package app.security.checks

import taxi.tap30.passenger.datastore.PDReferral

import app.datastore.PDReferralStore
import app.coroutine.AsyncUseCase

class SetPDReferralDataStore(
    private val pdReferralDataStore: PDReferralStore
) : AsyncUseCase<PDReferral, Unit>() {
    override suspend fun coroutine(referral: PDReferral) {
        pdReferralDataStore.setPDReferral(referral)
    }
}
