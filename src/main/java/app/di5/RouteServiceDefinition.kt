package app.di5

import app.pricing2.RouteService
import app.scope.Scope

/**
 * RouteService takes three arguments, all resolved from the scope by type.
 */
object RouteServiceDefinition : Function2<Scope, gp.a_2, RouteService> {
    override fun invoke(
        scope: Scope,
        it: gp.a_2
    ): RouteService {
        return RouteService(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
