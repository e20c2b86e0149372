package app.di6

import app.crash.FcmTokenSetter
import app.scope.Scope

/**
 * The setter's single dependency must already be registered in the scope.
 */
val RepositoryDefinition: Function2<Scope, gp.a_2, FcmTokenSetter> =
    { scope, _ -> FcmTokenSetter(scope.get()) }
