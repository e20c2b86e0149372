package app.di2

import org.koin.core.scope.Scope
import location2.ConfigStore

object TripleDependencySingletonDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ConfigStore> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ConfigStore {
        // All three constructor arguments are resolved by type, so their order follows the
        // constructor signature.
        return ConfigStore(scope.get(), scope.get(), scope.get())
    }

}
