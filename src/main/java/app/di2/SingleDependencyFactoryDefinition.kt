package app.di2

import app.pricing2.RideStatusSource
import app.ride.observers.RideStatusFetcher
import app.scope.Scope

object SingleDependencyFactoryDefinition : Function2<Scope, gp.a_2, RideStatusFetcher> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideStatusFetcher {
        // Returns RideStatusSource typed as RideStatusFetcher, so callers see only the fetcher
        // contract.
        return RideStatusSource(scope.get())
    }

}
