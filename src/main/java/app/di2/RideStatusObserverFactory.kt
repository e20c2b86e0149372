/*
 * Answers requests for RideStatusObserver with a new RideStatusScheduler bound to the Android
 * Application. androidApplication throws if Koin was started without an Android context.
 */
package app.di2

import app.ride.observers.RideStatusObserver
import app.scheduler.RideStatusScheduler
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RideStatusObserverFactory : Function2<Scope, ParametersHolder, RideStatusObserver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideStatusObserver {
        return RideStatusScheduler(scope.androidApplication())
    }
}
