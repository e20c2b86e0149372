package app.di5

import app.passenger.data.FullPageAnnouncementStore
import app.scope.Scope
import repository.AlertRepository

/**
 * AlertRepository is bound to FullPageAnnouncementStore; each call returns a fresh instance.
 */
object TripStateDefinition : Function2<Scope, gp.a_2, AlertRepository> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): AlertRepository {
        return FullPageAnnouncementStore()
    }
}
