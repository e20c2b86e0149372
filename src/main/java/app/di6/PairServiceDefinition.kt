package app.di6

import app.pricing2.GetRideStatusV22
import app.remote.RideService
import app.scope.Scope
import parameters.ParametersHolder
import ride.SubmitUrgentRideUseCase

/**
 * Needs RideService and GetRideStatusV22 resolvable in the scope; parameters unused.
 */
val PairServiceDefinition: (Scope, ParametersHolder) -> SubmitUrgentRideUseCase = { p0 ,p1 ->
    SubmitUrgentRideUseCase(p0.get<RideService>(),p0.get<GetRideStatusV22>())
}
