/*
 * Constructs GetRideStatus from six scope lookups; Kotlin infers each get() type from the matching
 * constructor parameter, so this list still fits if those parameters are reordered.
 */
package app.di6

import app.pricing2.GetRideStatus
import org.koin.core.scope.Scope

val GetRideStatusDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, GetRideStatus> =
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
