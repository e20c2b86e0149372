package app.data.store

import app.datastore.PDReferralStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.passenger.datastore.PDReferral

/**
 * Keeps only the latest driver referral; a new subscriber gets it at once, and nothing before the
 * first set.
 */
class ReferralStore : PDReferralStore {
    private val pdReferral = ConflatedBroadcastChannel<PDReferral>()

    override fun observePDReferral(): ReceiveChannel<PDReferral> = pdReferral.openSubscription()

    override suspend fun setPDReferral(referral: PDReferral) {
        pdReferral.send(referral)
    }
}
