/*
 * Supplies ride storage as a shared-activity repository over the location API, which is resolved
 * from the Koin scope. Parameters are ignored.
 */
package app.di6

import app.passenger.data.SharedActivityRepositoryImp
import app.remote.RideStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.LocationApi

val RideStorageDefinition: (Scope, ParametersHolder) -> RideStorage = { scope, _ ->
    (SharedActivityRepositoryImp(scope.get<LocationApi>()))
}
