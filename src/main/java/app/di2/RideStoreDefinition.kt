package app.di2

import app.pricing2.RideStore
import org.koin.core.scope.Scope

object RideStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideStore> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideStore {
        // Builds RideStore from one scoped dependency; RideExtraInfoSourceDefinition relies on this
        // type.
        return RideStore(scope.get())
    }

}
