package app.di5

import org.koin.core.scope.Scope
import valdeTro.TripManager

/**
 * Builds a TripManager with six dependencies, each resolved from the scope by its constructor
 * parameter type.
 */
object TripManagerDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, TripManager> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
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
