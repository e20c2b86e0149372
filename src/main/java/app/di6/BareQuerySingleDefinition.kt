package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.queries.TripRouteQuery

/**
 * Returns a new TripRouteQuery; neither scope nor parameters are consulted.
 */
object BareQuerySingleDefinition : Function2<Scope, a_2, TripRouteQuery> {
    override operator fun invoke(scope: Scope, parameters: a_2): TripRouteQuery = TripRouteQuery()
}
