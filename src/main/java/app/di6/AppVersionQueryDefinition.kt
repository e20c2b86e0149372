/*
 * Each invocation constructs a new AppVersionQuery with no arguments, ignoring both the scope and
 * the parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.queries.AppVersionQuery

object AppVersionQueryDefinition : Function2<Scope, ParametersHolder, AppVersionQuery> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): AppVersionQuery = AppVersionQuery()
}
