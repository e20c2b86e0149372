/*
 * Koin definition that builds an AppRatingViewModel from the scope's RideRatingStatusUpdater,
 * ClearRideRatingUseCase and CoroutineDispatcherProvider, each looked up by class with no
 * qualifier; resolution fails if any of the three is not registered.
 */
package app.di2

import dispatcher.CoroutineDispatcherProvider
import app.rating.AppRatingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.ClearRideRatingUseCase
import ride.RideRatingStatusUpdater

internal object AppRatingViewModelDefinition : Function2<Scope, ParametersHolder, AppRatingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppRatingViewModel {
        return AppRatingViewModel(scope.get(RideRatingStatusUpdater::class, null, null), scope.get(ClearRideRatingUseCase::class, null, null), scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
