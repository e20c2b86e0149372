/*
 * Each invocation constructs a new TripRouteQuery with no arguments; the scope and parameters are
 * never consulted.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.queries.TripRouteQuery

object TripRouteQueryDefinition : Function2<Scope, ParametersHolder, TripRouteQuery> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): TripRouteQuery = TripRouteQuery()
}
