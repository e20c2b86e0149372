package app.di5

import analytics3.EventStore
import parameters.ParametersHolder
import app.scope.Scope
import tracking.DebugModeStore

/**
 * Supplies EventStore as a DebugModeStore that takes no scope lookups or parameters.
 */
internal object NoArgSingleLoggerDefinition : Function2<Scope, ParametersHolder, EventStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventStore {
        return DebugModeStore()
    }
}
