package app.di6

import app.common.UseCaseExecutor
import app.common.PostExecutionThread
import app.queries.TripRouteDataStore
import app.remote.RideService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ride.TorvaVexUseCase

/**
 * Dependencies resolve in constructor order: work scheduler, result scheduler, ride service, then trip
 * route store.
 */
val QuadDepsServiceDefinition: (Scope, ParametersHolder) -> TorvaVexUseCase = { p0 ,p1 ->
    TorvaVexUseCase(p0.get<UseCaseExecutor>(),p0.get<PostExecutionThread>(),p0.get<RideService>(),p0.get<TripRouteDataStore>())
}
