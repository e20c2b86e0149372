/*
 * Koin definition function that binds the home page announcement data store interface to
 * HomePageStore.
 */
package app.di5

import app.passenger.data.HomePageStore
import org.koin.core.scope.Scope
import datastore.HomePageAnnouncementDataStore

/**
 * HomePageAnnouncementDataStore lookups receive a new HomePageStore; scope unused.
 */
object HomePageAnnouncementDataStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, HomePageAnnouncementDataStore> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): HomePageAnnouncementDataStore {
        // HomePageStore is built with no arguments, so this resolution cannot fail on a missing
        // binding.
        return HomePageStore()
    }
}
