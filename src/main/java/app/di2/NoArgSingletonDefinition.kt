package app.di2

import app.scope.Scope
import state.store.BackgroundStateStore
import state.store.BackgroundStatusDataStore

object NoArgSingletonDefinition : Function2<Scope, gp.a_2, BackgroundStatusDataStore> {
    override fun invoke(scope: Scope, parameters: gp.a_2): BackgroundStatusDataStore {
        // Needs nothing from the scope; the concrete BackgroundStateStore is exposed as
        // BackgroundStatusDataStore.
        return BackgroundStateStore()
    }

}
