/*
 * Koin definition that binds RideServiceContract to a RemoteRideQuestionRepository wrapping the
 * scope's RideApiService, so consumers of the contract reach the remote API through that
 * repository.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.question.RideApiService
import ride.question.RideServiceContract
import ride.question.RemoteRideQuestionRepository

object RideServiceContractDefinition : Function2<Scope, ParametersHolder, RideServiceContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideServiceContract {
        return RemoteRideQuestionRepository(scope.get(RideApiService::class, null, null))
    }
}
