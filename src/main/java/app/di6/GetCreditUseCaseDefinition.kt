/*
 * Creates GetCreditUseCase with three collaborators, each looked up in the scope by the type its
 * constructor expects.
 */
package app.di6

import app.credit2.GetCreditUseCase
import org.koin.core.scope.Scope

val GetCreditUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, GetCreditUseCase> =
    { scope, _ -> GetCreditUseCase(scope.get(), scope.get(), scope.get()) }
