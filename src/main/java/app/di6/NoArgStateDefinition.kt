package app.di6

import app.queries.RideQuery
import app.scope.Scope
import parameters.ParametersHolder

/**
 * Both arguments are ignored; a new RideQuery is built each call.
 */
val NoArgStateDefinition: (Scope, ParametersHolder) -> RideQuery = { _,_ ->
    RideQuery() 
}
