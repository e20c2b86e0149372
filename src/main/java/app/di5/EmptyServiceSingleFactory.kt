package app.di5

import app.datasource.EmptyPassengerDataSource
import app.passenger.PassengerDataSource
import parameters.ParametersHolder
import app.scope.Scope

/**
 * Returns a fresh instance on every call; whether it is shared depends on how the module registers
 * this factory.
 */
internal object EmptyServiceSingleFactory : (Scope, ParametersHolder) -> PassengerDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PassengerDataSource {
        return EmptyPassengerDataSource()
    }
}
