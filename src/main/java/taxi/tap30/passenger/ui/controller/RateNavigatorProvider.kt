/*
 * Deferred lookup that fetches RateNavigator from the Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; the scope's definition decides whether calls share an
 * instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.passenger.RateNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RateNavigatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<RateNavigator>(0), () -> RateNavigator {
    override fun invoke(): RateNavigator = scope.get(RateNavigator::class, qualifier, parameters)
}
