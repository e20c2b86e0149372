/*
 * Koin definition that answers requests for RideExtraInfoUseCase with a GetRideStatus, a subtype
 * of that use case.
 */
package app.di2

import app.pricing2.GetRideStatus
import app.ride2.RideExtraInfoUseCase
import org.koin.core.scope.Scope

object RideExtraInfoUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideExtraInfoUseCase> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideExtraInfoUseCase {
        // All six constructor arguments are resolved by type from the scope, and the parameters
        // holder is never read.
        return GetRideStatus(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
