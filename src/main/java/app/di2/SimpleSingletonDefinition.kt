package app.di2

import app.pricing2.RideStore
import app.ride.observers.RideExtraInfoSource
import app.scope.Scope

/**
 * Resolves to the RideStore instance from the scope rather than building a new source, so both
 * types share state.
 */
object SimpleSingletonDefinition : Function2<Scope, gp.a_2, RideExtraInfoSource> {
    override fun invoke(scope: Scope, parameters: gp.a_2): RideExtraInfoSource {
        // The ride store singleton also serves as the extra info source
        return scope.get<RideStore>()
    }

}
