/*
 * Koin definition that ignores both the scope and the parameters and always returns the shared
 * ApiConfig.INSTANCE.
 */
package app.di5

import app.api.ApiConfig
import org.koin.core.scope.Scope

object ApiConfigDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ApiConfig> {
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ApiConfig {
        return ApiConfig.INSTANCE
    }
}
