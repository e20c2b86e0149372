package app.di5

import app.passenger.data.FullPageAnnouncementStore
import org.koin.core.scope.Scope
import datastore.FullPageAnnouncementDataStore

/**
 * FullPageAnnouncementDataStore is bound to FullPageAnnouncementStore; each call returns a fresh instance.
 */
object FullPageAnnouncementDataStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, FullPageAnnouncementDataStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): FullPageAnnouncementDataStore {
        return FullPageAnnouncementStore()
    }
}
