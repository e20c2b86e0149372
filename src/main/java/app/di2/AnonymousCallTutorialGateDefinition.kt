/*
 * Koin definition that builds an AnonymousCallTutorialGate around the RideService resolved from
 * the scope by class, with no qualifier; the passed parameters are ignored.
 */
package app.di2

import app.remote.RideService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.AnonymousCallTutorialGate

object AnonymousCallTutorialGateDefinition : Function2<Scope, ParametersHolder, AnonymousCallTutorialGate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnonymousCallTutorialGate {
        return AnonymousCallTutorialGate(scope.get(RideService::class, null, null))
    }
}
