package app.di5

import appconfig.AppConfigDataStore
import app.ride.observers.RideSetter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import scheduler.RidePollingJobScheduler
import app.pricing2.AsyncCreateRideRequest as TripStateImpl
import app.remote.RideService
import app.torvavex.GetTorvaVexUseCase
import app.di2.RideRequestRepository
import riderequest.RideRequestDataStore
import trip.TripState

/**
 * Exposes TripStateImpl through the TripState type, so callers depend only on the interface.
 */
internal object SevenDependencyFactoryDefinition : Function2<Scope, ParametersHolder, TripState> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TripState {
        // The seven lookups are passed by position. Keep this order in step with the TripStateImpl
        // constructor whenever it changes.
        return TripStateImpl(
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
