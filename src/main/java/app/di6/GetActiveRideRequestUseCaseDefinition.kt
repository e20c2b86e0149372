/*
 * Supplies the Koin definition that answers GetActiveRideRequestUseCase with an
 * ActiveRideRequestProvider backed by the ride request repository.
 */
package app.di6

import app.di2.RideRequestRepository
import app.pricing2.ActiveRideRequestProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import riderequest.GetActiveRideRequestUseCase

object GetActiveRideRequestUseCaseDefinition : (Scope, ParametersHolder) -> GetActiveRideRequestUseCase {

    /**
     * The repository is requested as RideRequestRepository, the type that
     * RideRequestRepositoryDefinition produces.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): GetActiveRideRequestUseCase =
            ActiveRideRequestProvider(
                    rideRequestRepository = scope.get<RideRequestRepository>()
            )
}
