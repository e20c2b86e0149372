/*
 * Koin definition that builds an UpdateRideSettingUseCase from the RideService and RideSetter
 * resolved from the scope by class, with no qualifier or injection parameters.
 */
package app.di2

import app.pricing.UpdateRideSettingUseCase
import app.remote.RideService
import app.ride.observers.RideSetter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRideSettingUseCaseDefinition : Function2<Scope, ParametersHolder, UpdateRideSettingUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateRideSettingUseCase {
        return UpdateRideSettingUseCase(scope.get(RideService::class, null, null), scope.get(RideSetter::class, null, null))
    }
}
