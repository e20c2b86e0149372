package app.di6

import app.pricing2.RideStatusWrapperUseCase
import app.scope.Scope

/**
 * Each of the three arguments is resolved from the scope by its parameter type.
 */
val TripServiceDefinition: Function2<Scope, gp.a_2, RideStatusWrapperUseCase> =
    { scope, _ ->
        RideStatusWrapperUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
