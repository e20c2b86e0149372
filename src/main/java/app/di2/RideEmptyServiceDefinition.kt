/*
 * Supplies RideEmptyService as a ResponseStoreImpl built with no dependencies; rideModule
 * registers it as a single, so one instance is shared.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.question.RideEmptyService
import ride.question.ResponseStoreImpl

object RideEmptyServiceDefinition : Function2<Scope, ParametersHolder, RideEmptyService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideEmptyService {
        return ResponseStoreImpl()
    }
}
