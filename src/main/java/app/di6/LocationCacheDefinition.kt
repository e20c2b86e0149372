package app.di6

import app.scope.Scope
import app.subjects.BooleanFlagSubject
import parameters.ParametersHolder

/**
 * Single boolean flag subject, so every consumer observes the same flag value.
 */
object LocationCacheDefinition : (Scope, ParametersHolder) -> BooleanFlagSubject {

    override fun invoke(scope: Scope, param: ParametersHolder): BooleanFlagSubject =
            BooleanFlagSubject()
}
