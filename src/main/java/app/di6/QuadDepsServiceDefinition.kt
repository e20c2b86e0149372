package app.di6

import app.common.DispatcherProvider
import app.common.ErrorMapper
import app.queries.TripRouteDataStore
import app.remote.RideService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ride.TorvaVexUseCase

/**
 * Dependencies resolve in constructor order: dispatcher, error mapper, ride service, then trip
 * route store.
 */
val QuadDepsServiceDefinition: (Scope, ParametersHolder) -> TorvaVexUseCase = { p0 ,p1 ->
    TorvaVexUseCase(p0.get<DispatcherProvider>(),p0.get<ErrorMapper>(),p0.get<RideService>(),p0.get<TripRouteDataStore>())
}
