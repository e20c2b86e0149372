/*
 * Builds a DeviceIntegrityChecker from four dependencies, each resolved from the scope by the type
 * of the matching constructor parameter; passed parameters are ignored.
 */
package app.di5

import app.security.checks.DeviceIntegrityChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileServiceFactory : (Scope, ParametersHolder) -> DeviceIntegrityChecker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceIntegrityChecker {
        return DeviceIntegrityChecker(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
