/*
 * Koin definition that binds BackgroundStatusDataStore to a new BackgroundStateStore. It takes
 * nothing from the scope, and each invocation constructs a separate instance.
 */
package app.di2

import org.koin.core.scope.Scope
import state.store.BackgroundStateStore
import state.store.BackgroundStatusDataStore

object BackgroundStatusDataStoreDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, BackgroundStatusDataStore> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): BackgroundStatusDataStore {
        return BackgroundStateStore()
    }

}
