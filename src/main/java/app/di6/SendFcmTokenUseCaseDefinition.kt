/*
 * Creates SendFcmTokenUseCase with two dependencies, both resolved from the scope by constructor
 * parameter type.
 */
package app.di6

import app.user2.SendFcmTokenUseCase
import org.koin.core.scope.Scope

val SendFcmTokenUseCaseDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, SendFcmTokenUseCase> =
    { scope, _ -> SendFcmTokenUseCase(scope.get(), scope.get()) }
