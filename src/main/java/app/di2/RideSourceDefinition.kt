/*
 * Koin definition that answers RideSource lookups with the RideStore the scope resolves, instead
 * of constructing a source of its own.
 */
package app.di2

import app.pricing2.RideStore
import app.ride.observers.RideSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideSourceDefinition : Function2<Scope, ParametersHolder, RideSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideSource {
        return scope.get(RideStore::class, null, null)
    }
}
