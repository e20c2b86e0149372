/*
 * Constructs PushedNotificationStore with no arguments. Whether callers share one store depends on
 * how this definition is registered.
 */
package app.di5

import app.mapper.PushedNotificationStore
import org.koin.core.scope.Scope

object PushedNotificationStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, PushedNotificationStore> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): PushedNotificationStore {
        return PushedNotificationStore()
    }
}
