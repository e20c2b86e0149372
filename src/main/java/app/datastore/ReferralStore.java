/*
 * Holds a Referral value behind a stream and a setter.
 */
package app.datastore;

import taxi.tap30.passenger.datastore.Referral;

import kotlinx.coroutines.flow.Flow;

public interface ReferralStore {
    Flow<Referral> observeReferral();

    void setReferral(Referral referral);
}
