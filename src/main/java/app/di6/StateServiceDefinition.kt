/*
 * Supplies UserStateHolder, filling its one constructor argument from the scope.
 */
package app.di6

import app.user2.UserStateHolder
import org.koin.core.scope.Scope

val StateServiceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, UserStateHolder> =
    { scope, _ -> UserStateHolder(scope.get()) }
