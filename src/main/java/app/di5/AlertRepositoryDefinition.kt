package app.di5

import app.passenger.data.FullPageAnnouncementStore
import org.koin.core.scope.Scope
import datastore.AlertRepository

/**
 * AlertRepository is bound to FullPageAnnouncementStore; each call returns a fresh instance.
 */
object AlertRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, AlertRepository> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): AlertRepository {
        return FullPageAnnouncementStore()
    }
}
