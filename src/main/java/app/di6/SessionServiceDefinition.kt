package app.di6

import api.models.AppActions
import app.navigation7.AppNavigatorImpl
import app.scope.Scope

/**
 * Callers requesting the actions interface receive a new navigator implementation instance.
 */
val SessionServiceDefinition: Function2<Scope, gp.a_2, AppActions> =
    { _, _ -> AppNavigatorImpl() }
