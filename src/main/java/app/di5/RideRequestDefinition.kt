package app.di5

import app.datastore.LoyaltyStore
import loyalty.LoyaltyStoreImpl
import org.koin.core.scope.Scope

/**
 * Binds LoyaltyStore to LoyaltyStoreImpl; every call builds a new, dependency-free instance.
 */
object RideRequestDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, LoyaltyStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): LoyaltyStore {
        return LoyaltyStoreImpl()
    }
}
