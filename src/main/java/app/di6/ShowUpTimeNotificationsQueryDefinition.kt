/*
 * Supplies the Koin definition that creates a ShowUpTimeNotificationsQuery using its no-argument
 * constructor.
 */
package app.di6

import app.queries.ShowUpTimeNotificationsQuery
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ShowUpTimeNotificationsQueryDefinition : (Scope, ParametersHolder) -> ShowUpTimeNotificationsQuery {

    /**
     * Creation reads nothing from the scope and has no ordering requirement.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): ShowUpTimeNotificationsQuery =
            ShowUpTimeNotificationsQuery()
}
