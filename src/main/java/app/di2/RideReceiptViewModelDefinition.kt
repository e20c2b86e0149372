/*
 * Koin definition that builds a RideReceiptViewModel from the scope's RideRemoteSource,
 * RatingStore and CoroutineDispatcherProvider. Each is fetched by class with no qualifier or
 * parameters and passed in the constructor's argument order.
 */
package app.di2

import dispatcher.CoroutineDispatcherProvider
import app.rating2.RatingStore
import app.ride.rating.RideReceiptViewModel
import app.riderequest.RideRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideReceiptViewModelDefinition : Function2<Scope, ParametersHolder, RideReceiptViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideReceiptViewModel {
        return RideReceiptViewModel(scope.get(RideRemoteSource::class, null, null), scope.get(RatingStore::class, null, null), scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
