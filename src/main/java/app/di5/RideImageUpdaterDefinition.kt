/*
 * Builds RideImageUpdater around a single dependency, resolved from the scope by the constructor's
 * parameter type. Parameters are ignored.
 */
package app.di5

import app.notification2.RideImageUpdater
import org.koin.core.scope.Scope

object RideImageUpdaterDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideImageUpdater> {
    override fun invoke(
        scope: Scope,
        it: org.koin.core.parameter.ParametersHolder
    ): RideImageUpdater {
        return RideImageUpdater(
            scope.get()
        )
    }
}
