package app.di5

import app.passenger.data.HomePageStore
import app.scope.Scope
import repository.AlertPlayer

/**
 * AlertPlayer lookups receive a new HomePageStore; scope unused.
 */
object AlertPlayerDefinition : Function2<Scope, gp.a_2, AlertPlayer> {
    override fun invoke(scope: Scope, it: gp.a_2): AlertPlayer {
        return HomePageStore()
    }
}
