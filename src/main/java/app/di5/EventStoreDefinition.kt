/*
 * Koin definition supplying EventStore as a new DebugModeStore, with no dependencies taken from
 * the scope or the parameters.
 */
package app.di5

import analytics3.EventStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.DebugModeStore

internal object EventStoreDefinition : Function2<Scope, ParametersHolder, EventStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventStore {
        return DebugModeStore()
    }
}
