/*
 * Supplies a new ride query with no dependencies and unused parameters.
 */
package app.di6

import app.queries.RideQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val RideQueryDefinition: (Scope, ParametersHolder) -> RideQuery = { _,_ ->
    RideQuery() 
}
