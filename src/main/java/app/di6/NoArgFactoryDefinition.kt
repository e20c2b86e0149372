package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.sollanor.SollaNorStore

/**
 * Each call yields a new SollaNorStore with no scope lookups.
 */
object NoArgFactoryDefinition : Function2<Scope, a_2, SollaNorStore> {
    override operator fun invoke(scope: Scope, parameters: a_2): SollaNorStore = SollaNorStore()
}
