/*
 * Saves the given referral by passing it straight to the referral store.
 */
package app.session

import app.datastore.ReferralStore
import taxi.tap30.passenger.datastore.Referral

class ReferralSubmitter(
    private val referralDataStore: ReferralStore
) {

    fun execute(
        input: Referral
    ) {
        referralDataStore.setReferral(input)
    }
}
