package app.di5

import app.security.checks.ProductionBuildCheck
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Built with no arguments; parameters supplied at resolution are ignored.
 */
internal object EmptyHelperFactory : (Scope, ParametersHolder) -> ProductionBuildCheck {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductionBuildCheck {
        return ProductionBuildCheck()
    }
}
