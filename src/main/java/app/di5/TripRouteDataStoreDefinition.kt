/*
 * Koin definition creating a new TripRouteDataStore on each invocation, with no dependencies and
 * no parameters used.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.queries.TripRouteDataStore

internal object TripRouteDataStoreDefinition : Function2<Scope, ParametersHolder, TripRouteDataStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TripRouteDataStore {
        return TripRouteDataStore()
    }
}
