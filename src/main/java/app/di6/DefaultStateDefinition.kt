package app.di6

import app.queries.OptionalUpdateInfoQuery
import app.scope.Scope
import parameters.ParametersHolder

/**
 * Optional-update query with no dependencies; one instance shared app-wide.
 */
object DefaultStateDefinition : (Scope, ParametersHolder) -> OptionalUpdateInfoQuery {

    override fun invoke(scope: Scope, param: ParametersHolder): OptionalUpdateInfoQuery =
            OptionalUpdateInfoQuery()
}
