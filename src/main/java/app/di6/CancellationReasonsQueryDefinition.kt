/*
 * Supplies the Koin definition that creates a CancellationReasonsQuery with no constructor
 * arguments.
 */
package app.di6

import app.queries.CancellationReasonsQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CancellationReasonsQueryDefinition : (Scope, ParametersHolder) -> CancellationReasonsQuery {

    /**
     * Nothing is read from the scope, so this definition has no ordering requirement on other
     * bindings.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): CancellationReasonsQuery =
            CancellationReasonsQuery()
}
