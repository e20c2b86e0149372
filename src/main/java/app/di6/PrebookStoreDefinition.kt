/*
 * Returns a new app.data.store.PrebookStore, referenced by full name, as the imported
 * app.datastore.PrebookStore type.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.datastore.PrebookStore

object PrebookStoreDefinition : Function2<Scope, ParametersHolder, PrebookStore> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PrebookStore = app.data.store.PrebookStore()
}
