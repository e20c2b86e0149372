/*
 * Wraps a Koin scope lookup as a no-argument function that yields a GallaRoMapController.
 */
package taxi.tap30.passenger.ui.controller

import app.gallaro.map.GallaRoMapController
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** @suppress */
class GallaRoMapControllerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GallaRoMapController {
    /**
     * The lookup runs on every call, not when the provider is built, and passes the nullable
     * qualifier and parameters to Koin as given.
     */
    override fun invoke() = scope.get<GallaRoMapController>(qualifier, parameters)
}
