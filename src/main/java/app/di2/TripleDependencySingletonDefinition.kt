package app.di2

import app.scope.Scope
import ride.question.ConfigStore

object TripleDependencySingletonDefinition : Function2<Scope, gp.a_2, ConfigStore> {
    override fun invoke(scope: Scope, parameters: gp.a_2): ConfigStore {
        // All three constructor arguments are resolved by type, so their order follows the
        // constructor signature.
        return ConfigStore(scope.get(), scope.get(), scope.get())
    }

}
