/*
 * Deferred lookup that fetches RideMapPresenter from the Koin scope each time it is invoked, with
 * the stored qualifier and parameters; whether calls share one instance depends on how the scope
 * defines it.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.map.label.RideMapPresenter
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RideMapPresenterProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<RideMapPresenter>(0), () -> RideMapPresenter {
    override fun invoke(): RideMapPresenter = scope.get(RideMapPresenter::class, qualifier, parameters)
}
