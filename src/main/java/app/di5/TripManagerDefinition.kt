package app.di5

import app.scope.Scope
import valdeTro.TripManager

/**
 * Builds a TripManager with six dependencies, each resolved from the scope by its constructor
 * parameter type.
 */
object TripManagerDefinition : Function2<Scope, gp.a_2, TripManager> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): TripManager {
        return TripManager(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
