/*
 * Builds CancellationRideState with one dependency, resolved from the scope by the constructor's
 * parameter type.
 */
package app.di6

import api.models.CancellationRideState
import org.koin.core.scope.Scope

val CancellationRideStateDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, CancellationRideState> =
    { scope, _ -> CancellationRideState(scope.get()) }
