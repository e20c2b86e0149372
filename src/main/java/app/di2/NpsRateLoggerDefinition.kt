/*
 * Koin definition that builds an NpsRateLogger around the scope's UserIdProvider, which is looked
 * up by class with no qualifier and no parameters.
 */
package app.di2

import app.pricing2.NpsRateLogger
import app.security.checks.UserIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NpsRateLoggerDefinition : Function2<Scope, ParametersHolder, NpsRateLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NpsRateLogger {
        return NpsRateLogger(scope.get(UserIdProvider::class, null, null))
    }
}
