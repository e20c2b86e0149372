package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.remote.SmartLocationService
import app.passenger.data.LocationRepositoryImp

/**
 * The single repository argument is resolved from the scope on each call.
 */
object LocationServiceDefinition : Function2<Scope, a_2, SmartLocationService> {
    override operator fun invoke(scope: Scope, parameters: a_2): SmartLocationService = LocationRepositoryImp(scope.get())
}
