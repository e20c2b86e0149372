/*
 * Koin definition that builds GetLastLocation from one dependency, resolved from the scope by its
 * constructor parameter type.
 */
package app.di2

import app.pricing2.GetLastLocation
import org.koin.core.scope.Scope

object GetLastLocationDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, GetLastLocation> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): GetLastLocation {
        return GetLastLocation(scope.get())
    }

}
