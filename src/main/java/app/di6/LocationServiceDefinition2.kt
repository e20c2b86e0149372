package app.di6

import app.credit2.GetCreditUseCase
import app.scope.Scope

/**
 * Resolves three dependencies from the scope for the credit use case.
 */
val LocationServiceDefinition2: Function2<Scope, gp.a_2, GetCreditUseCase> =
    { scope, _ -> GetCreditUseCase(scope.get(), scope.get(), scope.get()) }
