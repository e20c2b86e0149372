package app.di5

import app.datastore.LoyaltyStore
import org.koin.core.scope.Scope

/**
 * Binds LoyaltyStore to the in-memory app.data.store.LoyaltyStore; every call builds a new, dependency-free instance.
 */
object LoyaltyStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, LoyaltyStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): LoyaltyStore {
        return app.data.store.LoyaltyStore()
    }
}
