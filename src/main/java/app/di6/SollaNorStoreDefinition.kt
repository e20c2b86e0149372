package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sollanor.SollaNorStore

/**
 * Each call yields a new SollaNorStore with no scope lookups.
 */
object SollaNorStoreDefinition : Function2<Scope, ParametersHolder, SollaNorStore> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): SollaNorStore = SollaNorStore()
}
