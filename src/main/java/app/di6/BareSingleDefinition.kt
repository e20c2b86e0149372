package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.queries.AppVersionQuery

/**
 * Creates an AppVersionQuery with no dependencies; scope and parameters go unused.
 */
object BareSingleDefinition : Function2<Scope, a_2, AppVersionQuery> {
    override operator fun invoke(scope: Scope, parameters: a_2): AppVersionQuery = AppVersionQuery()
}
