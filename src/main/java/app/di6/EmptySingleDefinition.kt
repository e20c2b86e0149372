package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.queries.IntegerPairQuery

/**
 * Creates an IntegerPairQuery without reading the scope or parameters.
 */
object EmptySingleDefinition : Function2<Scope, a_2, IntegerPairQuery> {
    override operator fun invoke(scope: Scope, parameters: a_2): IntegerPairQuery = IntegerPairQuery()
}
