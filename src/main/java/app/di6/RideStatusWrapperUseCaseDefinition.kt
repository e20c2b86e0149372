/*
 * Builds RideStatusWrapperUseCase from three scope lookups; if any of those types has no binding,
 * Koin throws when this definition runs.
 */
package app.di6

import app.pricing2.RideStatusWrapperUseCase
import org.koin.core.scope.Scope

val RideStatusWrapperUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, RideStatusWrapperUseCase> =
    { scope, _ ->
        RideStatusWrapperUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
