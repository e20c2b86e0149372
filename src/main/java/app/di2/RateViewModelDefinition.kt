/*
 * Koin definition for RateViewModel. The caller supplies one runtime value, the RideId, and every
 * other constructor argument is resolved from the container by type with no qualifier.
 */
package app.di2

import android.content.Context
import analytics.AnalyticsTracker
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.datastore.TippingStore
import app.pricing2.NpsRateLogger
import app.pricing2.RateRideUseCase
import app.pricing2.RatingQuestionsUseCase
import app.rating2.RatingStore
import app.remote.AppConfigService
import app.remote.RideStorage
import app.ride.observers.RideSource
import app.ride.rating.RateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.RideRatingGate
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.RideId

object RateViewModelDefinition : Function2<Scope, ParametersHolder, RateViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateViewModel {
        // Arguments are positional, so their order must track RateViewModel's constructor. Whoever
        // requests the view model must pass the RideId first, because elementAt reads index 0 and
        // fails when that slot is missing or holds another type.
        return RateViewModel(parameters.elementAt(0, RideId::class), scope.get(AppConfigService::class, null, null), scope.get(RateRideUseCase::class, null, null), scope.get(RideSource::class, null, null), scope.get(ThrowableErrorParser::class, null, null), scope.get(RideRatingGate::class, null, null), scope.get(AnalyticsTracker::class, null, null), scope.get(Context::class, null, null), scope.get(RideStorage::class, null, null), scope.get(RatingQuestionsUseCase::class, null, null), scope.get(RatingStore::class, null, null), scope.get(TippingStore::class, null, null), scope.get(NotificationHelper::class, null, null), scope.get(NpsRateLogger::class, null, null), scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
