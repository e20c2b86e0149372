package app.di6

import app.pricing2.RideReceiptUseCase
import app.scope.Scope

/**
 * Receipt use case gets its two dependencies from the scope on each call.
 */
val PaymentServiceDefinition: Function2<Scope, gp.a_2, RideReceiptUseCase> =
    { scope, _ -> RideReceiptUseCase(scope.get(), scope.get()) }
