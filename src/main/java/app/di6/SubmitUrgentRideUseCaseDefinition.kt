/*
 * Supplies the urgent ride submission use case from the ride service and the ride status getter.
 * The definition is internal, so it is visible only within this module.
 */
package app.di6

import app.pricing2.GetRideStatusV22
import app.remote.RideService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ride.SubmitUrgentRideUseCase

internal val SubmitUrgentRideUseCaseDefinition: (Scope, ParametersHolder) -> SubmitUrgentRideUseCase = { scope, _ ->
    SubmitUrgentRideUseCase(scope.get<RideService>(),scope.get<GetRideStatusV22>())
}
