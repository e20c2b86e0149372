package app.di2

import app.pricing2.RideStore
import app.scope.Scope

object SingleDependencySingletonDefinition : Function2<Scope, gp.a_2, RideStore> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideStore {
        // Builds RideStore from one scoped dependency; SimpleSingletonDefinition relies on this
        // type.
        return RideStore(scope.get())
    }

}
