/*
 * Supplies the Koin definition that answers RideRequestRepository with a
 * CoroutineRideRequestRepository backed by RideRequestApi.
 */
package app.di6

import app.di2.CoroutineRideRequestRepository
import app.di2.RideRequestRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import riderequest.RideRequestApi

object RideRequestRepositoryDefinition : (Scope, ParametersHolder) -> RideRequestRepository {

    /**
     * GetActiveRideRequestUseCaseDefinition requests this type. The RideRequestApi must be bound
     * in the same scope.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): RideRequestRepository =
            CoroutineRideRequestRepository(
                    rideRequestApi = scope.get<RideRequestApi>()
            )
}
