package app.di2

import app.pricing2.RateRideUseCase
import app.pricing2.SubmitTipUseCase
import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is created once and shared. It reuses the RideService and SubmitTipUseCase that the scope
 * already holds.
 */
object RateRideUseCaseDefinition : Function2<Scope, ParametersHolder, RateRideUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateRideUseCase {
        return RateRideUseCase(scope.get(RideService::class, null, null), scope.get(SubmitTipUseCase::class, null, null))
    }
}
