/*
 * Builds a ProductionBuildCheck with no dependencies, so the scope and parameters that Koin passes
 * in are never read.
 */
package app.di5

import app.security.checks.ProductionBuildCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyHelperFactory : (Scope, ParametersHolder) -> ProductionBuildCheck {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductionBuildCheck {
        return ProductionBuildCheck()
    }
}
