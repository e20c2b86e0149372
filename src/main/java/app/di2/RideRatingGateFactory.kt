/*
 * Builds a new RideRatingGate for each lookup from the container's RideService and
 * IntegerPairQuery, both resolved by type without a qualifier or parameters.
 */
package app.di2

import app.queries.IntegerPairQuery
import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.RideRatingGate

object RideRatingGateFactory : Function2<Scope, ParametersHolder, RideRatingGate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRatingGate {
        return RideRatingGate(scope.get(RideService::class, null, null), scope.get(IntegerPairQuery::class, null, null))
    }
}
