/*
 * Binds LoyaltyBannerDataStore to LoyaltyClubBannerStore, which lives in another package.
 */
package app.di5

import app.passenger.data.LoyaltyClubBannerStore
import org.koin.core.scope.Scope
import datastore.LoyaltyBannerDataStore

object LoyaltyBannerDataStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, LoyaltyBannerDataStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): LoyaltyBannerDataStore {
        // There are no scope lookups: the store is built with no arguments on each call.
        return LoyaltyClubBannerStore()
    }
}
