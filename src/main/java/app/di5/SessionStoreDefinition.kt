package app.di5

import app.mapper.PushedNotificationStore
import app.scope.Scope

/**
 * Each invocation yields a new PushedNotificationStore, so any sharing depends on registration.
 */
object SessionStoreDefinition : Function2<Scope, gp.a_2, PushedNotificationStore> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): PushedNotificationStore {
        return PushedNotificationStore()
    }
}
