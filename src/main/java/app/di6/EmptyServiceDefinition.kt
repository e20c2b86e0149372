package app.di6

import app.queries.CancellationReasonsQuery
import app.scope.Scope
import parameters.ParametersHolder

/**
 * Cancellation reasons query; created empty, with no injected dependencies.
 */
object EmptyServiceDefinition : (Scope, ParametersHolder) -> CancellationReasonsQuery {

    override fun invoke(scope: Scope, param: ParametersHolder): CancellationReasonsQuery =
            CancellationReasonsQuery()
}
