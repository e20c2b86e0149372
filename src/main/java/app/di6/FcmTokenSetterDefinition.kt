/*
 * Creates an FcmTokenSetter, filling its single constructor argument from the scope.
 */
package app.di6

import app.crash.FcmTokenSetter
import org.koin.core.scope.Scope

val FcmTokenSetterDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, FcmTokenSetter> =
    { scope, _ -> FcmTokenSetter(scope.get()) }
