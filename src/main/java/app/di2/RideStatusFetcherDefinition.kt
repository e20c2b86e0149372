/*
 * Koin definition that binds RideStatusFetcher to a new RideStatusSource, built from one
 * dependency that the scope resolves by the constructor's parameter type.
 */
package app.di2

import app.pricing2.RideStatusSource
import app.ride.observers.RideStatusFetcher
import org.koin.core.scope.Scope

object RideStatusFetcherDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideStatusFetcher> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideStatusFetcher {
        return RideStatusSource(scope.get())
    }

}
