/*
 * Supplies EmptyPassengerDataSource as the PassengerDataSource implementation; it is built without
 * dependencies, so resolving it never touches other definitions.
 */
package app.di5

import app.datasource.EmptyPassengerDataSource
import app.passenger.PassengerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyServiceSingleFactory : (Scope, ParametersHolder) -> PassengerDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PassengerDataSource {
        return EmptyPassengerDataSource()
    }
}
