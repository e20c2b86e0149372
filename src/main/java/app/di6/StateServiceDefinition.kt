package app.di6

import app.user2.UserStateHolder
import app.scope.Scope

/**
 * The holder's only constructor argument is resolved from the surrounding scope.
 */
val StateServiceDefinition: Function2<Scope, gp.a_2, UserStateHolder> =
    { scope, _ -> UserStateHolder(scope.get()) }
