/*
 * Returns a LocationRepositoryImp as the SmartLocationService, handing it one dependency that the
 * Koin scope resolves from the constructor's parameter type.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.SmartLocationService
import app.passenger.data.LocationRepositoryImp

object LocationServiceDefinition : Function2<Scope, ParametersHolder, SmartLocationService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SmartLocationService = LocationRepositoryImp(scope.get())
}
