package app.di5

import appconfig.AppConfigDataStore
import app.ride.observers.RideSetter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scheduler.RidePollingJobScheduler
import app.pricing2.AsyncCreateRideRequest
import app.remote.RideService
import app.torvavex.GetTorvaVexUseCase
import app.di2.RideRequestRepository
import riderequest.RideRequestDataStore
import trip.TripState

/**
 * Exposes AsyncCreateRideRequest through the TripState type, so callers depend only on the interface.
 */
internal object TripStateDefinition : Function2<Scope, ParametersHolder, TripState> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TripState {
        // The seven lookups are passed by position. Keep this order in step with the AsyncCreateRideRequest
        // constructor whenever it changes.
        return AsyncCreateRideRequest(
            scope.get<RideRequestRepository>(),
            scope.get<RideRequestDataStore>(),
            scope.get<RideService>(),
            scope.get<RideSetter>(),
            scope.get<RidePollingJobScheduler>(),
            scope.get<GetTorvaVexUseCase>(),
            scope.get<AppConfigDataStore>(),
        )
    }
}
