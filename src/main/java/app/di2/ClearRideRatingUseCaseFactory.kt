/*
 * Koin definition that builds a ClearRideRatingUseCase around the container's RideService. It is
 * registered as a factory, so each lookup gets a fresh instance.
 */
package app.di2

import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase

object ClearRideRatingUseCaseFactory : Function2<Scope, ParametersHolder, ClearRideRatingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClearRideRatingUseCase {
        return ClearRideRatingUseCase(scope.get(RideService::class, null, null))
    }
}
