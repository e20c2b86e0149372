package app.di5

import app.passenger.data.LoyaltyClubBannerStore
import app.scope.Scope
import repository.LoyaltyBannerDataStore

/**
 * Exposes LoyaltyClubBannerStore as LoyaltyBannerDataStore; no scope lookups, parameters ignored.
 */
object NotificationDispatcherDefinition : Function2<Scope, gp.a_2, LoyaltyBannerDataStore> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): LoyaltyBannerDataStore {
        return LoyaltyClubBannerStore()
    }
}
