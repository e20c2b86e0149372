package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.datastore.PrebookStore

/**
 * The instance comes from the prebookstore package, not the imported prebook one.
 */
object DefaultAdapterDefinition : Function2<Scope, a_2, PrebookStore> {
    override operator fun invoke(scope: Scope, parameters: a_2): PrebookStore = app.data.store.PrebookStore()
}
