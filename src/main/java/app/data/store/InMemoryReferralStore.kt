/*
 * Holds the latest referral in memory; each observeReferral collector gets the current value on
 * subscribing, then each new one from setReferral.
 */
package app.data.store

import app.datastore.ReferralStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.datastore.Referral

internal class InMemoryReferralStore : ReferralStore {
    private val referral = ConflatedBroadcastChannel<Referral>()
    override fun observeReferral() = flow { emitAll(referral.openSubscription()) }

    override fun setReferral(referral: Referral) {
        this.referral.trySend(referral)
    }
}
