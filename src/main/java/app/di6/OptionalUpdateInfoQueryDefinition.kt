/*
 * Supplies the Koin definition that creates an OptionalUpdateInfoQuery using its no-argument
 * constructor.
 */
package app.di6

import app.queries.OptionalUpdateInfoQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OptionalUpdateInfoQueryDefinition : (Scope, ParametersHolder) -> OptionalUpdateInfoQuery {

    /**
     * Nothing is resolved from the scope, so creation does not depend on other bindings.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): OptionalUpdateInfoQuery =
            OptionalUpdateInfoQuery()
}
