package app.di6

import app.scope.Scope
import ride.PriceInfoUpdateFrequencyUseCase

/**
 * The three dependencies are looked up in the scope whenever this runs.
 */
val FactoryServiceDefinition: Function2<Scope, gp.a_2, PriceInfoUpdateFrequencyUseCase> =
    { scope, _ ->
        PriceInfoUpdateFrequencyUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
