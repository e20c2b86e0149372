package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.remote.DeviceInfoService
import app.passenger.data.DeviceInfoProvider

/**
 * The middle argument is a fixed number; the other two are resolved from the scope.
 */
object ContextGsonServiceDefinition : Function2<Scope, a_2, DeviceInfoService> {
    override operator fun invoke(scope: Scope, parameters: a_2): DeviceInfoService = DeviceInfoProvider(scope.get(), 104015011, scope.get())
}
