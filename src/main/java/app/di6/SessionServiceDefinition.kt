/*
 * Supplies the AppActions type with a new AppNavigatorImpl, built without any scope lookups or
 * parameters.
 */
package app.di6

import api.models.AppActions
import app.navigation7.AppNavigatorImpl
import org.koin.core.scope.Scope

val SessionServiceDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, AppActions> =
    { _, _ -> AppNavigatorImpl() }
