package app.di2

import app.pricing2.RideStore
import org.koin.core.scope.Scope

object SingleDependencySingletonDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideStore> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideStore {
        // Builds RideStore from one scoped dependency; SimpleSingletonDefinition relies on this
        // type.
        return RideStore(scope.get())
    }

}
