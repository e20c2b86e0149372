package app.di2

import app.pricing2.GetLastLocation
import app.scope.Scope

object SingleDependencyFactoryDefinitionB : Function2<Scope, gp.a_2, GetLastLocation> {
    override fun invoke(scope: Scope, parameters: gp.a_2): GetLastLocation {
        // Wraps a single resolved dependency, independent of parameters.
        return GetLastLocation(scope.get())
    }

}
