/*
 * Each invocation constructs a new IntegerPairQuery with no arguments, so the scope and parameters
 * are left untouched.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.queries.IntegerPairQuery

object IntegerPairQueryDefinition : Function2<Scope, ParametersHolder, IntegerPairQuery> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): IntegerPairQuery = IntegerPairQuery()
}
