/*
 * Each invocation constructs a new RideRequestHolder and returns it as the RideRequestDataStore,
 * without any lookup in the scope or parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import riderequest.RideRequestDataStore
import app.di2.RideRequestHolder

object RideRequestDataStoreDefinition : Function2<Scope, ParametersHolder, RideRequestDataStore> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestDataStore = RideRequestHolder()
}
