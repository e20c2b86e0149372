/*
 * Supplies trip state by building the implementation from seven dependencies resolved from the
 * scope. They are passed by name, so constructor parameter order does not matter. The ride service
 * is the one the remote ride repository definition provides.
 */
package app.di6

import appconfig.AppConfigDataStore
import app.di2.RideRequestRepository
import app.pricing2.TripStateImpl
import app.remote.RideService
import app.ride.observers.RideSetter
import scheduler.RidePollingJobScheduler
import riderequest.RideRequestDataStore
import app.torvavex.GetTorvaVexUseCase
import org.koin.core.scope.Scope
import app.trip.TripState
import org.koin.core.parameter.ParametersHolder

/**
 * The cast only widens the implementation to the declared return type. The second lambda parameter
 * is never read.
 */
val SevenDepsServiceDefinition: (Scope, ParametersHolder) -> TripState = { p0, p1 ->
    TripStateImpl(
        rideRequestRepository = p0.get<RideRequestRepository>(),
        rideRequestDataStore = p0.get<RideRequestDataStore>(),
        rideService = p0.get<RideService>(),
        rideSetter = p0.get<RideSetter>(),
        ridePollingJobScheduler = p0.get<RidePollingJobScheduler>(),
        torvaVexUseCase = p0.get<GetTorvaVexUseCase>(),
        dataStore = p0.get<AppConfigDataStore>()
    ) as TripState
}
