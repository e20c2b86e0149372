package app.di5

import app.notification2.RideImageUpdater
import app.scope.Scope

/**
 * RideImageUpdater takes one dependency, resolved from the scope by its type.
 */
object TripCalculatorDefinition : Function2<Scope, gp.a_2, RideImageUpdater> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): RideImageUpdater {
        return RideImageUpdater(
            scope.get()
        )
    }
}
