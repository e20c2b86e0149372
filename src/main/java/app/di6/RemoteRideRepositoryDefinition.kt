/*
 * Supplies the ride service as a remote repository that combines the ride API, the ride request
 * store and the polling job scheduler.
 */
package app.di6

import app.passenger.data.RemoteRideRepository
import scheduler.RidePollingJobScheduler
import riderequest.RideRequestDataStore
import app.remote.RideService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.RideApi

/**
 * Arguments resolve in constructor order. The ride API comes from the Retrofit-backed ride API
 * definition.
 */
val RemoteRideRepositoryDefinition: (Scope, ParametersHolder) -> RideService = { scope, _ ->
    (RemoteRideRepository(scope.get<RideApi>() ,scope.get<RideRequestDataStore>() ,scope.get<RidePollingJobScheduler>()))
}
