package app.di5

import app.datastore.LoyaltyStore
import loyalty.LoyaltyStoreImpl
import app.scope.Scope

/**
 * Binds LoyaltyStore to LoyaltyStoreImpl; every call builds a new, dependency-free instance.
 */
object RideRequestDefinition : Function2<Scope, gp.a_2, LoyaltyStore> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): LoyaltyStore {
        return LoyaltyStoreImpl()
    }
}
