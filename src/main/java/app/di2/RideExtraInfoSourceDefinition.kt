package app.di2

import app.pricing2.RideStore
import app.ride.observers.RideExtraInfoSource
import org.koin.core.scope.Scope

/**
 * Resolves to the RideStore instance from the scope rather than building a new source, so both
 * types share state.
 */
object RideExtraInfoSourceDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, RideExtraInfoSource> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): RideExtraInfoSource {
        // The ride store singleton also serves as the extra info source
        return scope.get<RideStore>()
    }

}
