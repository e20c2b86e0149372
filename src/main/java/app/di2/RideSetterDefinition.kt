/*
 * Koin definition that serves RideSetter by returning the RideStore resolved from the scope,
 * rather than building a separate implementation.
 */
package app.di2

import app.pricing2.RideStore
import app.ride.observers.RideSetter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideSetterDefinition : Function2<Scope, ParametersHolder, RideSetter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideSetter {
        return scope.get(RideStore::class, null, null)
    }
}
