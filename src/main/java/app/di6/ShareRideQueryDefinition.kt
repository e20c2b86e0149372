/*
 * Supplies the Koin definition that creates a ShareRideQuery using its no-argument constructor.
 */
package app.di6

import app.queries.ShareRideQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ShareRideQueryDefinition : (Scope, ParametersHolder) -> ShareRideQuery {

    /**
     * No binding from the scope is needed here.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): ShareRideQuery =
            ShareRideQuery()
}
