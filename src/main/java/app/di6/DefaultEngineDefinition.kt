package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import riderequest.RideRequestDataStore
import app.di2.RideRequestHolder

/**
 * RideRequestHolder backs the data store and takes no constructor arguments.
 */
object DefaultEngineDefinition : Function2<Scope, a_2, RideRequestDataStore> {
    override operator fun invoke(scope: Scope, parameters: a_2): RideRequestDataStore = RideRequestHolder()
}
