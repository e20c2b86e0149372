package app.di6

import app.pricing2.GetRideStatus
import app.scope.Scope

/**
 * All six constructor arguments are resolved from the scope, each by type.
 */
val CheckoutServiceDefinition: Function2<Scope, gp.a_2, GetRideStatus> =
    { scope, _ ->
        GetRideStatus(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
