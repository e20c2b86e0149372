package app.di6

import api.models.CancellationRideState
import app.scope.Scope

/**
 * The ride state takes one dependency, resolved from the scope by type.
 */
val WalletServiceDefinition: Function2<Scope, gp.a_2, CancellationRideState> =
    { scope, _ -> CancellationRideState(scope.get()) }
