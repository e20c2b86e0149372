/*
 * Deferred lookup that fetches RideLauncher from the Koin scope each time it is invoked, passing
 * the stored qualifier and parameters; the scope's definition decides whether calls share an
 * instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import app.passenger.RideLauncher
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class RideLauncherProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<RideLauncher>(0), () -> RideLauncher {
    override fun invoke(): RideLauncher = scope.get(RideLauncher::class, qualifier, parameters)
}
