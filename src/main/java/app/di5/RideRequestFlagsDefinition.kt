/*
 * Koin definition that builds RideRequestFlags from the AppConfigDataStore resolved from the
 * scope; parameters are ignored.
 */
package app.di5

import appconfig.AppConfigDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.RideRequestFlags

internal object RideRequestFlagsDefinition : Function2<Scope, ParametersHolder, RideRequestFlags> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RideRequestFlags {
        return RideRequestFlags(scope.get<AppConfigDataStore>())
    }
}
