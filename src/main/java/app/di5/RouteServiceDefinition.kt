package app.di5

import app.pricing2.RouteService
import org.koin.core.scope.Scope

/**
 * RouteService takes three arguments, all resolved from the scope by type.
 */
object RouteServiceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RouteService> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): RouteService {
        return RouteService(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
