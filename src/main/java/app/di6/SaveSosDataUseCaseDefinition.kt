/*
 * Creates SaveSosDataUseCase, resolving its single dependency from the scope by type.
 */
package app.di6

import app.sos.SaveSosDataUseCase
import org.koin.core.scope.Scope

val SaveSosDataUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SaveSosDataUseCase> =
    { scope, _ -> SaveSosDataUseCase(scope.get()) }
