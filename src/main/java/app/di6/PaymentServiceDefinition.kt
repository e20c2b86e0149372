/*
 * Binds the PaymentService type to a CreditRepositoryImp built with one dependency resolved from
 * the scope.
 */
package app.di6

import app.passenger.data.CreditRepositoryImp
import app.remote.PaymentService
import org.koin.core.scope.Scope

val PaymentServiceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, PaymentService> =
    { scope, _ -> CreditRepositoryImp(scope.get()) }
