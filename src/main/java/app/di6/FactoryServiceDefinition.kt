/*
 * Supplies a PriceInfoUpdateFrequencyUseCase, resolving each of its three constructor arguments
 * from the Koin scope by that parameter's declared type.
 */
package app.di6

import org.koin.core.scope.Scope
import ride.PriceInfoUpdateFrequencyUseCase

val FactoryServiceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PriceInfoUpdateFrequencyUseCase> =
    { scope, _ ->
        PriceInfoUpdateFrequencyUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
