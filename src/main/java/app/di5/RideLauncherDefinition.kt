/*
 * Koin definition returning a fresh RideLauncherImpl as the RideLauncher, built with no scope
 * lookups or parameters.
 */
package app.di5

import navigator.RideLauncherImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.passenger.RideLauncher

internal object RideLauncherDefinition : Function2<Scope, ParametersHolder, RideLauncher> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RideLauncher {
        return RideLauncherImpl()
    }
}
