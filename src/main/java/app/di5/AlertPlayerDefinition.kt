package app.di5

import app.passenger.data.HomePageStore
import org.koin.core.scope.Scope
import datastore.AlertPlayer

/**
 * AlertPlayer lookups receive a new HomePageStore; scope unused.
 */
object AlertPlayerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, AlertPlayer> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): AlertPlayer {
        return HomePageStore()
    }
}
