/*
 * Builds a DeviceInfoProvider as the DeviceInfoService, passing a fixed integer literal between
 * two dependencies that are resolved from the Koin scope.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.DeviceInfoService
import app.passenger.data.DeviceInfoProvider

object DeviceInfoServiceDefinition : Function2<Scope, ParametersHolder, DeviceInfoService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfoService = DeviceInfoProvider(scope.get(), 104015011, scope.get())
}
