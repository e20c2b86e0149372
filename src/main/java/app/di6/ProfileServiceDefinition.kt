package app.di6

import app.sos.SaveSosDataUseCase
import app.scope.Scope

/**
 * The save use case needs exactly one dependency, resolved from this scope.
 */
val ProfileServiceDefinition: Function2<Scope, gp.a_2, SaveSosDataUseCase> =
    { scope, _ -> SaveSosDataUseCase(scope.get()) }
