/*
 * Supplies DefaultRideRequestListener wherever a RideRequestListener is requested; it takes no
 * dependencies, so neither the scope nor the passed parameters are read.
 */
package app.di5

import app.ride3.RideRequestListener
import app.riderequest.DefaultRideRequestListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultTrackerSingleFactory : (Scope, ParametersHolder) -> RideRequestListener {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRequestListener {
        return DefaultRideRequestListener()
    }
}
