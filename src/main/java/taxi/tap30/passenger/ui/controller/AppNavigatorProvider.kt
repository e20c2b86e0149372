/*
 * Deferred lookup that fetches AppNavigator from the Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; the scope's definition decides whether calls share an
 * instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.passenger.AppNavigator
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class AppNavigatorProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AppNavigator>(0), () -> AppNavigator {
    override fun invoke(): AppNavigator = scope.get(AppNavigator::class, qualifier, parameters)
}
