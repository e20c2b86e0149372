package app.di6

import api.models.CancellationNavigator
import app.cancelride.CancelRideNavigator
import app.scope.Scope
import parameters.ParametersHolder

/**
 * Builds a fresh cancel ride navigator with no dependencies.
 */
val NoArgRepositoryDefinition: (Scope, ParametersHolder) -> CancellationNavigator = { p0, p1 ->
    (CancelRideNavigator())
}
