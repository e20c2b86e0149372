/*
 * Builds RideReceiptUseCase from two data sources, RideService and RideRemoteSource, each resolved
 * by type. rideModule registers it as a factory, so instances are not shared.
 */
package app.di2

import app.pricing2.RideReceiptUseCase
import app.remote.RideService
import app.riderequest.RideRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideReceiptUseCaseDefinition : Function2<Scope, ParametersHolder, RideReceiptUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideReceiptUseCase {
        return RideReceiptUseCase(scope.get(RideService::class, null, null), scope.get(RideRemoteSource::class, null, null))
    }
}
