package app.di6

import app.passenger.data.CreditRepositoryImp
import app.remote.PaymentService
import app.scope.Scope

/**
 * The payment service interface is backed by the credit repository implementation.
 */
val CreditApiDefinition: Function2<Scope, gp.a_2, PaymentService> =
    { scope, _ -> CreditRepositoryImp(scope.get()) }
