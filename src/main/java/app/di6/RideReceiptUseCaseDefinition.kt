/*
 * Builds RideReceiptUseCase from two scope lookups, each typed by the matching constructor
 * parameter.
 */
package app.di6

import app.pricing2.RideReceiptUseCase
import org.koin.core.scope.Scope

val RideReceiptUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, RideReceiptUseCase> =
    { scope, _ -> RideReceiptUseCase(scope.get(), scope.get()) }
