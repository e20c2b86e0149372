/*
 * Factory definition that creates a fresh RideRatingStatusUpdater for each lookup and hands it the
 * RideService resolved from the same Koin scope.
 */
package app.di2

import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.RideRatingStatusUpdater

object RideRatingStatusUpdaterFactory : Function2<Scope, ParametersHolder, RideRatingStatusUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RideRatingStatusUpdater {
        return RideRatingStatusUpdater(scope.get(RideService::class, null, null))
    }
}
