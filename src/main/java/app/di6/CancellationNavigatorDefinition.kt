/*
 * Supplies the cancellation navigator as a new cancel-ride navigator, built without resolving
 * anything from the scope.
 */
package app.di6

import api.models.CancellationNavigator
import app.cancelride.CancelRideNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CancellationNavigatorDefinition: (Scope, ParametersHolder) -> CancellationNavigator = { scope, _ ->
    (CancelRideNavigator())
}
